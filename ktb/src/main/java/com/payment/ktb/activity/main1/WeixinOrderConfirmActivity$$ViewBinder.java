/*
 * Binds the five views of the order confirmation screen into the activity's fields and returns an
 * unbinder. bind looks up each id in the source through the Finder, whose findRequiredView throws
 * when the view is absent, and then castView casts it to the field's type. createUnbinder is a
 * hook for subclasses that need to return a larger InnerUnbinder. The base unbind(T) is empty, so
 * unbinding here only drops the stored target and blocks any second call.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class WeixinOrderConfirmActivity$$ViewBinder<T extends WeixinOrderConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the return value is ready once every field is set; if a lookup
    // throws, no unbinder is returned at all.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_weixinorderconfirm_amount, "field 'tv_weixinorderconfirm_amount'");
    target.tv_weixinorderconfirm_amount = finder.castView(view, R.id.tv_weixinorderconfirm_amount, "field 'tv_weixinorderconfirm_amount'");
    view = finder.findRequiredView(source, R.id.tv_weixinorderconfirm_time, "field 'tv_weixinorderconfirm_time'");
    target.tv_weixinorderconfirm_time = finder.castView(view, R.id.tv_weixinorderconfirm_time, "field 'tv_weixinorderconfirm_time'");
    view = finder.findRequiredView(source, R.id.tv_weixinorderconfirm_orderno, "field 'tv_weixinorderconfirm_orderno'");
    target.tv_weixinorderconfirm_orderno = finder.castView(view, R.id.tv_weixinorderconfirm_orderno, "field 'tv_weixinorderconfirm_orderno'");
    view = finder.findRequiredView(source, R.id.iv_weixinorderconfirm_qrcode, "field 'iv_weixinorderconfirm_qrcode'");
    target.iv_weixinorderconfirm_qrcode = finder.castView(view, R.id.iv_weixinorderconfirm_qrcode, "field 'iv_weixinorderconfirm_qrcode'");
    view = finder.findRequiredView(source, R.id.tv_weixinorderconfirm_scantext, "field 'tv_weixinorderconfirm_scantext'");
    target.tv_weixinorderconfirm_scantext = finder.castView(view, R.id.tv_weixinorderconfirm_scantext, "field 'tv_weixinorderconfirm_scantext'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WeixinOrderConfirmActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so any later call on the same unbinder throws instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Empty because this screen attaches no listeners, so there is nothing to detach.
     */
    protected void unbind(T target) {
    }
  }
}
