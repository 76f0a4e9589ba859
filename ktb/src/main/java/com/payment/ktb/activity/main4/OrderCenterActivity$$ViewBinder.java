/*
 * Connects OrderCenterActivity's annotated fields to views in its layout and forwards taps on the
 * two filter rows to clickEvent. bind must run after the layout exists. It returns an
 * InnerUnbinder that remembers the clickable rows; unbind later nulls every field and detaches
 * those listeners, and the same unbinder cannot be used a second time.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderCenterActivity$$ViewBinder<T extends OrderCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that the click-target views can be stored in it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted description if the id is absent, so a layout missing any
    // of these six views cannot be bound.
    view = finder.findRequiredView(source, R.id.iv_ordercenter_date_arror, "field 'iv_ordercenter_date_arror'");
    target.iv_ordercenter_date_arror = finder.castView(view, R.id.iv_ordercenter_date_arror, "field 'iv_ordercenter_date_arror'");
    view = finder.findRequiredView(source, R.id.iv_ordercenter_type_arror, "field 'iv_ordercenter_type_arror'");
    target.iv_ordercenter_type_arror = finder.castView(view, R.id.iv_ordercenter_type_arror, "field 'iv_ordercenter_type_arror'");
    view = finder.findRequiredView(source, R.id.rl_ordercenter_type, "field 'rl_ordercenter_type' and method 'clickEvent'");
    target.rl_ordercenter_type = finder.castView(view, R.id.rl_ordercenter_type, "field 'rl_ordercenter_type'");
    // Kept so that unbind can clear this row's listener after the local view variable is reused
    // for the next lookup.
    unbinder.typeView = view;
    // The debouncing listener collapses rapid repeated taps. Both rows share clickEvent, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ordercenter_date, "field 'rl_ordercenter_date' and method 'clickEvent'");
    target.rl_ordercenter_date = finder.castView(view, R.id.rl_ordercenter_date, "field 'rl_ordercenter_date'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ordercenter_type, "field 'tv_ordercenter_type'");
    target.tv_ordercenter_type = finder.castView(view, R.id.tv_ordercenter_type, "field 'tv_ordercenter_type'");
    view = finder.findRequiredView(source, R.id.prlv_ordercenter, "field 'prlv_ordercenter'");
    target.prlv_ordercenter = finder.castView(view, R.id.prlv_ordercenter, "field 'prlv_ordercenter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderCenterActivity> implements Unbinder {
    private T target;

    View typeView;

    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public void unbind() {
      // A second unbind call throws, because target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.iv_ordercenter_date_arror = null;
      target.iv_ordercenter_type_arror = null;
      target.rl_ordercenter_type = null;
      target.rl_ordercenter_date = null;
      target.tv_ordercenter_type = null;
      target.prlv_ordercenter = null;
      // Removing the listeners drops the references to the activity that they hold through target.
      typeView.setOnClickListener(null);
      typeView = null;
      dateView.setOnClickListener(null);
      dateView = null;
      target = null;
    }
  }
}
