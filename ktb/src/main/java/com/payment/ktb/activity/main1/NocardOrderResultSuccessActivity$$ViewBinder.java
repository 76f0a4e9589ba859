/*
 * Wires the views of the successful no-card payment result screen into a
 * NocardOrderResultSuccessActivity. bind looks up three text views and the back button in the
 * source, stores the text views on the activity, and sends back-button clicks to clickEvent.
 * InnerUnbinder keeps the activity and the button until unbind clears the activity reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class NocardOrderResultSuccessActivity$$ViewBinder<T extends NocardOrderResultSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is overridable, so a subclass can supply its own unbinder that still receives
    // the button.
    NocardOrderResultSuccessActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, and castView yields the TextView field type; the
    // quoted text only labels those errors.
    target.tv_nocardorderresultsuccess_amount = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultsuccess_amount, "field 'tv_nocardorderresultsuccess_amount'"), R.id.tv_nocardorderresultsuccess_amount, "field 'tv_nocardorderresultsuccess_amount'");
    target.tv_nocardorderresultsuccess_time = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultsuccess_time, "field 'tv_nocardorderresultsuccess_time'"), R.id.tv_nocardorderresultsuccess_time, "field 'tv_nocardorderresultsuccess_time'");
    target.tv_nocardorderresultsuccess_orderno = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultsuccess_orderno, "field 'tv_nocardorderresultsuccess_orderno'"), R.id.tv_nocardorderresultsuccess_orderno, "field 'tv_nocardorderresultsuccess_orderno'");
    // Only the activity reference is cleared by unbind; this button and its listener remain as
    // they are.
    unbinder.backView = view = finder.findRequiredView((Object) source, R.id.btn_nocardorderresultsuccess_back, "method 'clickEvent'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected NocardOrderResultSuccessActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NocardOrderResultSuccessActivity> implements Unbinder {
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
