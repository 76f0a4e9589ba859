/*
 * Binds the activity's WebView field by resource id. There are no click bindings, so the unbinder
 * keeps only the target, and unbind clears that reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class BanKaJXActivity$$ViewBinder<T extends BanKaJXActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Fails with the quoted description if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.wv_banka, "field 'wv_banka'");
        target.wv_banka = finder.castView(view, R.id.wv_banka, "field 'wv_banka'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BanKaJXActivity> implements Unbinder {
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
