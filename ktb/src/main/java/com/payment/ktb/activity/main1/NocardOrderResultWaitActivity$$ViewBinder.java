/*
 * Wires the pending no-card payment screen into a NocardOrderResultWaitActivity. bind looks up
 * three text views plus the back and refresh buttons, assigns the text views to the activity, and
 * routes clicks from both buttons to the same clickEvent. The returned InnerUnbinder holds the
 * activity and both buttons until unbind clears the activity reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class NocardOrderResultWaitActivity$$ViewBinder<T extends NocardOrderResultWaitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder can be overridden by a subclass to provide its own unbinder that still
    // receives both button references.
    NocardOrderResultWaitActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and castView converts the
    // view to the TextView field type; the quoted text only labels errors.
    target.tv_nocardorderresultwait_amount = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultwait_amount, "field 'tv_nocardorderresultwait_amount'"), R.id.tv_nocardorderresultwait_amount, "field 'tv_nocardorderresultwait_amount'");
    target.tv_nocardorderresultwait_time = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultwait_time, "field 'tv_nocardorderresultwait_time'"), R.id.tv_nocardorderresultwait_time, "field 'tv_nocardorderresultwait_time'");
    target.tv_nocardorderresultwait_orderno = finder.castView(view = finder.findRequiredView((Object) source, R.id.tv_nocardorderresultwait_orderno, "field 'tv_nocardorderresultwait_orderno'"), R.id.tv_nocardorderresultwait_orderno, "field 'tv_nocardorderresultwait_orderno'");
    // Both buttons call the same clickEvent, so the activity tells them apart by the id of the
    // clicked view.
    unbinder.backView = view = finder.findRequiredView((Object) source, R.id.btn_nocardorderresultwait_back, "method 'clickEvent'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Each button gets its own debouncing listener, and each listener suppresses rapid repeat taps
    // on its own button.
    unbinder.refreshView = view = finder.findRequiredView((Object) source, R.id.btn_nocardorderresultwait_refresh, "method 'clickEvent'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected NocardOrderResultWaitActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NocardOrderResultWaitActivity> implements Unbinder {
    private T target;

    View backView;

    View refreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind only nulls the activity reference; backView, refreshView and their listeners are left
     * as they are.
     */
    @Override
    public void unbind() {
      target = null;
    }
  }
}
