/*
 * Wires PaymentTypeActivity's views for ButterKnife. bind looks up the two time text views by id
 * and stores them in the target's fields. It then attaches debouncing click listeners to the fast
 * and normal icons, and these forward to target.clickEvent. The returned InnerUnbinder holds the
 * target and the two clickable views, and calling unbind only clears the target reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class PaymentTypeActivity$$ViewBinder<T extends PaymentTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every id used here must exist in the inflated layout.
    target.tv_paymenttype_fast_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_paymenttype_fast_time, "field 'tv_paymenttype_fast_time'"), R.id.tv_paymenttype_fast_time, "field 'tv_paymenttype_fast_time'");
    target.tv_paymenttype_normal_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_paymenttype_normal_time, "field 'tv_paymenttype_normal_time'"), R.id.tv_paymenttype_normal_time, "field 'tv_paymenttype_normal_time'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_paymenttype_fast, "method 'clickEvent'");
    unbinder.fastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_paymenttype_normal, "method 'clickEvent'");
    unbinder.normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PaymentTypeActivity> implements Unbinder {
    private T target;

    View fastView;

    View normalView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
