/*
 * Binds the date popup's delete-row and confirm-button fields to views inside the popup's inflated
 * layout, and returns an unbinder that nulls them. No listeners are attached here; the popup sets
 * its own in setUiBeforShow.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderCenterActivity$SimpleCustomPopOrderDate$$ViewBinder<T extends OrderCenterActivity.SimpleCustomPopOrderDate> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // source is the view that the popup's onCreateView inflates and passes in, not the activity.
    view = finder.findRequiredView(source, R.id.rl_ordercenter_date_delete, "field 'rl_ordercenter_date_delete'");
    target.rl_ordercenter_date_delete = finder.castView(view, R.id.rl_ordercenter_date_delete, "field 'rl_ordercenter_date_delete'");
    view = finder.findRequiredView(source, R.id.btn_ordercenter_date_confirm, "field 'btn_ordercenter_date_confirm'");
    target.btn_ordercenter_date_confirm = finder.castView(view, R.id.btn_ordercenter_date_confirm, "field 'btn_ordercenter_date_confirm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderCenterActivity.SimpleCustomPopOrderDate> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public void unbind() {
      // Calling unbind twice throws, because target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.rl_ordercenter_date_delete = null;
      target.btn_ordercenter_date_confirm = null;

      target = null;
    }
  }
}
