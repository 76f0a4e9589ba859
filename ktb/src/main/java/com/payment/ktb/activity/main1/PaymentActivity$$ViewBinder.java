/*
 * Binds PaymentActivity's three payment-method rows by resource id and sends each row's clicks,
 * through a debouncing listener, to the activity's clickEvent, which tells them apart by view id.
 * Each row view is kept on the returned unbinder, whose unbind only drops the target reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The message names clickEvent so a row missing from the layout is reported against that
    // handler; taps on this bluetooth row reach clickEvent's default branch, which does nothing.
    view = (View) finder.findRequiredView(source, R.id.ll_paymentactivity_bluetooth, "method 'clickEvent'");
    innerUnbinder.bluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_paymentactivity_nocard, "method 'clickEvent'");
    innerUnbinder.nocardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_paymentactivity_wx, "method 'clickEvent'");
    innerUnbinder.wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    return (Unbinder) innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PaymentActivity> implements Unbinder {
    View bluetoothView;

    View nocardView;

    View wxView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
