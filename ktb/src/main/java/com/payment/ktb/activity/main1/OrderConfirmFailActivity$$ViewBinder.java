/*
 * Binds the seven text fields of the failure screen from the source view and attaches a debouncing
 * listener to the confirm button that calls the activity's clickEvent. bind builds the unbinder
 * first and records the confirm view in it, so unbind can later detach that listener and clear
 * every bound field. unbind is meant to run after bind, and running it more than once does
 * nothing.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * Binds the seven text fields of the failure screen and sends clicks on the confirm button to
 * clickEvent.
 */
public class OrderConfirmFailActivity$$ViewBinder<T extends OrderConfirmFailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the confirm view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is looked up by id in source and cast to TextView. The quoted description names
    // the field in the error ButterKnife reports when the view is missing or has the wrong type.
    target.tv_orderconfirmfail_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmfail_amount, "field 'tv_orderconfirmfail_amount'"), R.id.tv_orderconfirmfail_amount, "field 'tv_orderconfirmfail_amount'");
    target.tv_orderconfirmfail_goodsname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmfail_goodsname, "field 'tv_orderconfirmfail_goodsname'"), R.id.tv_orderconfirmfail_goodsname, "field 'tv_orderconfirmfail_goodsname'");
    target.tv_orderconfirmfail_bankname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmfail_bankname, "field 'tv_orderconfirmfail_bankname'"), R.id.tv_orderconfirmfail_bankname, "field 'tv_orderconfirmfail_bankname'");
    target.tv_orderconfirmfail_bankno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmfail_bankno, "field 'tv_orderconfirmfail_bankno'"), R.id.tv_orderconfirmfail_bankno, "field 'tv_orderconfirmfail_bankno'");
    target.tv_orderconfirmfail_orderno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmfail_orderno, "field 'tv_orderconfirmfail_orderno'"), R.id.tv_orderconfirmfail_orderno, "field 'tv_orderconfirmfail_orderno'");
    target.tv_orderconfirmfail_ordertime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmfail_ordertime, "field 'tv_orderconfirmfail_ordertime'"), R.id.tv_orderconfirmfail_ordertime, "field 'tv_orderconfirmfail_ordertime'");
    target.tv_orderconfirmfail_reason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmfail_reason, "field 'tv_orderconfirmfail_reason'"), R.id.tv_orderconfirmfail_reason, "field 'tv_orderconfirmfail_reason'");
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmfail_confirm, "method 'clickEvent'");
    // Storing the view lets unbind remove this listener without looking the view up again.
    unbinder.confirmView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled. This guards the navigation to the main screen against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as a final parameter, so the listener holds the activity directly
        // until it is removed in unbind.
        target.clickEvent(v);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this factory to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the confirm view that was given a listener.
   */
  protected static class InnerUnbinder<T extends OrderConfirmFailActivity> implements Unbinder {
    private T target;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The early return makes a repeated unbind a no-op. Without it, the second call would reach
      // the confirmView line with a null field and throw.
      if (target == null) return;
      // Removing the listener first releases the anonymous listener's reference to the activity.
      confirmView.setOnClickListener(null);
      confirmView = null;
      target.tv_orderconfirmfail_amount = null;
      target.tv_orderconfirmfail_goodsname = null;
      target.tv_orderconfirmfail_bankname = null;
      target.tv_orderconfirmfail_bankno = null;
      target.tv_orderconfirmfail_orderno = null;
      target.tv_orderconfirmfail_ordertime = null;
      target.tv_orderconfirmfail_reason = null;
      // Clearing target last marks this unbinder as spent, which the guard at the top of unbind
      // checks.
      target = null;
    }
  }
}
