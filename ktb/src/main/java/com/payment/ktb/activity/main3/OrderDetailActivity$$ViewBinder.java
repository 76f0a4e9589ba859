/*
 * Connects OrderDetailActivity's six detail TextViews and its confirm button to the views inside a
 * source object, using a Finder for the lookups and casts. bind finds each required view by
 * resource id and casts it into the matching field on the target. It then gives the confirm button
 * a debouncing click listener that forwards clicks to the target's clickEvent. It returns an
 * InnerUnbinder holding the target and the button view, and unbind later drops only the target
 * reference.
 */
package com.payment.ktb.activity.main3;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view is missing;
    // castView uses the same text when the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.tv_orderdetail_status, "field 'tv_orderdetail_status'");
    target.tv_orderdetail_status = finder.castView(view, R.id.tv_orderdetail_status, "field 'tv_orderdetail_status'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_orderno, "field 'tv_orderdetail_orderno'");
    target.tv_orderdetail_orderno = finder.castView(view, R.id.tv_orderdetail_orderno, "field 'tv_orderdetail_orderno'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_bankname, "field 'tv_orderdetail_bankname'");
    target.tv_orderdetail_bankname = finder.castView(view, R.id.tv_orderdetail_bankname, "field 'tv_orderdetail_bankname'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_amount, "field 'tv_orderdetail_amount'");
    target.tv_orderdetail_amount = finder.castView(view, R.id.tv_orderdetail_amount, "field 'tv_orderdetail_amount'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_bankno, "field 'tv_orderdetail_bankno'");
    target.tv_orderdetail_bankno = finder.castView(view, R.id.tv_orderdetail_bankno, "field 'tv_orderdetail_bankno'");
    view = finder.findRequiredView(source, R.id.tv_orderdetail_time, "field 'tv_orderdetail_time'");
    target.tv_orderdetail_time = finder.castView(view, R.id.tv_orderdetail_time, "field 'tv_orderdetail_time'");
    // The confirm button is never stored on the target: only the unbinder keeps it, and the
    // listener passes the clicked view on to clickEvent.
    view = finder.findRequiredView(source, R.id.btn_orderdetail_confirm, "method 'clickEvent'");
    unbinder.boundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
    private T target;

    View boundView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // After unbind the unbinder no longer references the activity; boundView is left as it was.
      target = null;
    }
  }
}
