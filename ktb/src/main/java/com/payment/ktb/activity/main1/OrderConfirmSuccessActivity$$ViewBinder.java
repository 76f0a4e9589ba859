/*
 * Connects OrderConfirmSuccessActivity to its layout. bind looks up six required TextViews in the
 * source and stores them in the activity's fields. It then attaches a debouncing click listener to
 * the confirm button that forwards to the activity's clickEvent. The InnerUnbinder it returns
 * keeps the target and the confirm view, and unbinding drops only the target reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderConfirmSuccessActivity$$ViewBinder<T extends OrderConfirmSuccessActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, using the quoted field name in
    // its message, and castView then checks that the found view is a TextView.
    target.tv_orderconfirmsuccess_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmsuccess_amount, "field \'tv_orderconfirmsuccess_amount\'"), R.id.tv_orderconfirmsuccess_amount, "field \'tv_orderconfirmsuccess_amount\'");
    target.tv_orderconfirmsuccess_goodsname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmsuccess_goodsname, "field \'tv_orderconfirmsuccess_goodsname\'"), R.id.tv_orderconfirmsuccess_goodsname, "field \'tv_orderconfirmsuccess_goodsname\'");
    target.tv_orderconfirmsuccess_bankname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmsuccess_bankname, "field \'tv_orderconfirmsuccess_bankname\'"), R.id.tv_orderconfirmsuccess_bankname, "field \'tv_orderconfirmsuccess_bankname\'");
    target.tv_orderconfirmsuccess_bankno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmsuccess_bankno, "field \'tv_orderconfirmsuccess_bankno\'"), R.id.tv_orderconfirmsuccess_bankno, "field \'tv_orderconfirmsuccess_bankno\'");
    target.tv_orderconfirmsuccess_orderno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmsuccess_orderno, "field \'tv_orderconfirmsuccess_orderno\'"), R.id.tv_orderconfirmsuccess_orderno, "field \'tv_orderconfirmsuccess_orderno\'");
    target.tv_orderconfirmsuccess_ordertime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmsuccess_ordertime, "field \'tv_orderconfirmsuccess_ordertime\'"), R.id.tv_orderconfirmsuccess_ordertime, "field \'tv_orderconfirmsuccess_ordertime\'");
    // The description names the method that this view's click will call.
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmsuccess_confirm, "method \'clickEvent\'");
    unbinder.confirmView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // calls clickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.payment.ktb.activity.main1.OrderConfirmSuccessActivity> implements Unbinder {
    private T target;

    /**
     * Holds the confirm button that received the click listener.
     */
    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only the target reference is cleared; confirmView keeps its reference.
      target = null;
    }
  }
}
