/*
 * Wires the views of the failed no-card payment result screen into a
 * NocardOrderResultFailActivity. bind looks up four text views and the back button in the given
 * source and assigns the text views to the activity's fields. Back-button clicks are routed to the
 * activity's clickEvent. The returned InnerUnbinder holds the activity and the button until unbind
 * clears the activity reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class NocardOrderResultFailActivity$$ViewBinder<T extends NocardOrderResultFailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from createUnbinder, so a subclass that overrides it receives the button
    // reference in its own unbinder.
    NocardOrderResultFailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the source has no view with this id, and castView converts the
    // view to the field's TextView type; the quoted field text only labels those errors.
    target.tv_nocardorderresultfail_reason = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultfail_reason, "field 'tv_nocardorderresultfail_reason'"), R.id.tv_nocardorderresultfail_reason, "field 'tv_nocardorderresultfail_reason'");
    target.tv_nocardorderresultfail_amount = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultfail_amount, "field 'tv_nocardorderresultfail_amount'"), R.id.tv_nocardorderresultfail_amount, "field 'tv_nocardorderresultfail_amount'");
    target.tv_nocardorderresultfail_time = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultfail_time, "field 'tv_nocardorderresultfail_time'"), R.id.tv_nocardorderresultfail_time, "field 'tv_nocardorderresultfail_time'");
    target.tv_nocardorderresultfail_orderno = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultfail_orderno, "field 'tv_nocardorderresultfail_orderno'"), R.id.tv_nocardorderresultfail_orderno, "field 'tv_nocardorderresultfail_orderno'");
    // The button is kept on the unbinder, but unbind only drops the activity reference, so the
    // click listener stays attached.
    unbinder.backView = view = finder.findRequiredView((Object) source, R.id.btn_nocardorderresultfail_back, "method 'clickEvent'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected NocardOrderResultFailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NocardOrderResultFailActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
