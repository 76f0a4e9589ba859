/*
 * Binds the VIP page's avatar image and username fields and routes taps on the avatar, the grywx
 * view and the lmxyk view to one clickEvent handler, which tells them apart by view id. Each
 * listener is a debouncing one, so clicks arriving while another is being dispatched are dropped.
 * The three clickable views are kept on the returned unbinder, whose unbind clears only the
 * target.
 */
package com.payment.ktb.activity.main1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class IsVIPActivity$$ViewBinder<T extends com.payment.ktb.activity.main1.IsVIPActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source
    ) {
        // Created before the lookups so each clickable view can be recorded on it as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The avatar is both a field and a click source, so one lookup serves both the cast and
        // the listener.
        view = finder.findRequiredView(source,
                R.id.iv_isvip_avatar,
                "field 'iv_isvip_avatar' and method 'clickEvent'");
        target.iv_isvip_avatar = finder.castView(view,
                R.id.iv_isvip_avatar,
                "field 'iv_isvip_avatar'");
        unbinder.avatarView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        }
        );
        view = finder.findRequiredView(source,
                R.id.tv_isvip_username,
                "field 'tv_isvip_username'");
        target.tv_isvip_username = finder.castView(view,
                R.id.tv_isvip_username,
                "field 'tv_isvip_username'");
        // Found only for its click handler; no activity field receives this view.
        view = finder.findRequiredView(source,
                R.id.iv_isvip_grywx,
                "method 'clickEvent'");
        unbinder.insuranceView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        }
        );
        view = finder.findRequiredView(source,
                R.id.iv_isvip_lmxyk,
                "method 'clickEvent'");
        // Kept on the unbinder like the other two clickable views.
        unbinder.creditCardView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        }
        );
        return unbinder;
    }

    protected IsVIPActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new IsVIPActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.payment.ktb.activity.main1.IsVIPActivity>
            implements Unbinder {
        private T target;

        View avatarView;
        View insuranceView;
        View creditCardView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Only the target reference is dropped here.
      target = null;
    }
    }
}
