/*
 * Looks up four required views by id (the QR image, the avatar image over it, the name text and
 * the phone text) and casts each into the matching field of the KK card screen. No click handlers
 * are attached, so the returned unbinder holds only the target, and unbind clears that reference.
 * Each lookup throws if its id is missing from the layout and names the field in the error.
 */
package com.payment.ktb.activity.main1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class KKCardActivity$$ViewBinder<T extends com.payment.ktb.activity.main1.KKCardActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source,
                R.id.iv_kkcard_qr,
                "field 'iv_kkcard_qr'");
        // castView fails at once if the layout view is not of the field's declared type.
        target.iv_kkcard_qr = finder.castView(view, R.id.iv_kkcard_qr,
                "field 'iv_kkcard_qr'");
        view = finder.findRequiredView(source,
                R.id.iv_kkcard_qr_head,
                "field 'iv_kkcard_qr_head'");
        target.iv_kkcard_qr_head = finder.castView(view,
                R.id.iv_kkcard_qr_head,
                "field 'iv_kkcard_qr_head'");
        view = finder.findRequiredView(source,
                R.id.tv_kkcard_name,
                "field 'tv_kkcard_name'");
        target.tv_kkcard_name = finder.castView(view,
                R.id.tv_kkcard_name,
                "field 'tv_kkcard_name'");
        view = finder.findRequiredView(source,
                R.id.tv_kkcard_phone,
                "field 'tv_kkcard_phone'");
        target.tv_kkcard_phone = finder.castView(view,
                R.id.tv_kkcard_phone,
                "field 'tv_kkcard_phone'");
        // Returned only after all four fields are set; a missing view aborts binding before this
        // point.
        return unbinder;
    }

    protected KKCardActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new KKCardActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.payment.ktb.activity.main1.KKCardActivity>
            implements Unbinder {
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
