/*
 * Wires the delete area and the use button of the dialog layout into the package-private fields of
 * SecKillSuccessDialog. bind looks up each id in source, casts the view to the field type and
 * assigns it, using the quoted field name to describe a missing view. The InnerUnbinder it returns
 * only keeps the target.
 */
package com.payment.ktb.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class SecKillSuccessDialog$$ViewBinder<T extends SecKillSuccessDialog> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.rl_main1_seckill_success_del, "field 'rl_main1_seckill_success_del'"), R.id.rl_main1_seckill_success_del, "field 'rl_main1_seckill_success_del'");
        target.rl_main1_seckill_success_del = (RelativeLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.btn_main1_seckill_success_use, "field 'btn_main1_seckill_success_use'"), R.id.btn_main1_seckill_success_use, "field 'btn_main1_seckill_success_use'");
        target.btn_main1_seckill_success_use = (Button) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>( target);
    }

    /**
     * Simple holder for the view binding target.
     *
     * @param <T> view binding target
     */
    protected static class InnerUnbinder<T extends SecKillSuccessDialog> implements Unbinder {
        private T target;

        /**
         * Constructor which accepts only the binding target.
         *
         * @param target view binding target
         */
        protected InnerUnbinder( T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Only drops this holder's reference; the dialog's bound fields keep their views.
            target = null;
        }
    }
}
