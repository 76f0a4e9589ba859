/*
 * Binds the tappable row of SettleBankCardManageNoCard to clickEvent through a debouncing
 * listener, and fails when the layout lacks that row's id. The returned unbinder keeps the target
 * and the row view, and unbind drops only the target reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class SettleBankCardManageNoCard$$ViewBinder<T extends SettleBankCardManageNoCard> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        unbinder.clickTarget = (View) finder.findRequiredView(source, R.id.ll_settlebankcardmamagenocard, "method 'clickEvent'");
        // Taps that arrive in quick succession reach clickEvent only once.
        unbinder.clickTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook so a subclass can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SettleBankCardManageNoCard> implements Unbinder {
        private T target;
        View clickTarget;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }
    }
}
