/*
 * Binds the amount field, the minimum, maximum and time-window labels, and the next button of the
 * order creation screen. The button gets a DebouncingOnClickListener that forwards clicks to the
 * activity's clickEvent, so a tap that follows another too closely is dropped. The button view is
 * kept on the InnerUnbinder so that unbind(T) can detach the listener later. unbind() works once
 * only.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class WeixinOrderCreateActivity$$ViewBinder<T extends WeixinOrderCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_weixinordercreate_amount, "field 'et_weixinordercreate_amount'");
    target.et_weixinordercreate_amount = finder.castView(view, R.id.et_weixinordercreate_amount, "field 'et_weixinordercreate_amount'");
    view = finder.findRequiredView(source, R.id.tv_nocardordercreate_amountMin, "field 'tv_nocardordercreate_amountMin'");
    target.tv_nocardordercreate_amountMin = finder.castView(view, R.id.tv_nocardordercreate_amountMin, "field 'tv_nocardordercreate_amountMin'");
    view = finder.findRequiredView(source, R.id.tv_nocardordercreate_amountMax, "field 'tv_nocardordercreate_amountMax'");
    target.tv_nocardordercreate_amountMax = finder.castView(view, R.id.tv_nocardordercreate_amountMax, "field 'tv_nocardordercreate_amountMax'");
    view = finder.findRequiredView(source, R.id.tv_nocardordercreate_time, "field 'tv_nocardordercreate_time'");
    target.tv_nocardordercreate_time = finder.castView(view, R.id.tv_nocardordercreate_time, "field 'tv_nocardordercreate_time'");
    // This description names the method rather than a field, because this view is bound only for
    // its click handler.
    view = finder.findRequiredView(source, R.id.btn_weixinordercreate_next, "method 'clickEvent'");
    // Kept so unbind(T) can clear the listener. Without that, the view would still hold the
    // anonymous listener and, through it, the target.
    unbinder.button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target as a final local and passes the clicked view on, so
        // clickEvent can switch on its id.
        target.clickEvent(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WeixinOrderCreateActivity> implements Unbinder {
    private T target;

    View button;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a second call throws instead of touching the button again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Setting the listener to null drops the only path from the view back to the activity.
      button.setOnClickListener(null);
    }
  }
}
