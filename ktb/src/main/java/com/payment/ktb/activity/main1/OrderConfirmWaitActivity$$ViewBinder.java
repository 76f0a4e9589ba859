/*
 * Binds OrderConfirmWaitActivity to its layout: bind looks up six required TextViews by resource
 * id and stores them in the activity's fields. It then finds the confirm button and routes its
 * clicks to the activity's clickEvent. The returned unbinder keeps the button view and the target,
 * and unbind only drops the target reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderConfirmWaitActivity$$ViewBinder<T extends OrderConfirmWaitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the confirm button view can be recorded on it as binding proceeds;
    // createUnbinder is the protected hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source and castView checks the view's
    // type; the quoted field name is what such a failure reports.
    target.tv_orderconfirmwait_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmwait_amount, "field 'tv_orderconfirmwait_amount'"), R.id.tv_orderconfirmwait_amount, "field 'tv_orderconfirmwait_amount'");
    target.tv_orderconfirmwait_goodsname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmwait_goodsname, "field 'tv_orderconfirmwait_goodsname'"), R.id.tv_orderconfirmwait_goodsname, "field 'tv_orderconfirmwait_goodsname'");
    target.tv_orderconfirmwait_bankname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmwait_bankname, "field 'tv_orderconfirmwait_bankname'"), R.id.tv_orderconfirmwait_bankname, "field 'tv_orderconfirmwait_bankname'");
    target.tv_orderconfirmwait_bankno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmwait_bankno, "field 'tv_orderconfirmwait_bankno'"), R.id.tv_orderconfirmwait_bankno, "field 'tv_orderconfirmwait_bankno'");
    target.tv_orderconfirmwait_orderno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmwait_orderno, "field 'tv_orderconfirmwait_orderno'"), R.id.tv_orderconfirmwait_orderno, "field 'tv_orderconfirmwait_orderno'");
    target.tv_orderconfirmwait_ordertime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmwait_ordertime, "field 'tv_orderconfirmwait_ordertime'"), R.id.tv_orderconfirmwait_ordertime, "field 'tv_orderconfirmwait_ordertime'");
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmwait_confirm, "method 'clickEvent'");
    innerUnbinder.confirmView = view;
    // Clicks pass through a debouncing listener, which suppresses rapid repeat taps before
    // clickEvent runs.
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

  protected static class InnerUnbinder<T extends OrderConfirmWaitActivity> implements Unbinder {
    View confirmView;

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
