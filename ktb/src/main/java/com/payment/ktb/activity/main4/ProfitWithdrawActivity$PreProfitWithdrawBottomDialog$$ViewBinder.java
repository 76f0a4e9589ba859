/*
 * Fills the seven view fields of the withdrawal confirmation dialog from the layout it inflates,
 * each found by resource id and cast to its widget type. No listeners are attached here, because
 * the dialog's setUiBeforShow wires its own buttons and texts, and it needs these fields bound
 * before it runs. The unbinder holds only the target reference, and clearing it twice throws.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ProfitWithdrawActivity$PreProfitWithdrawBottomDialog$$ViewBinder<T extends ProfitWithdrawActivity.PreProfitWithdrawBottomDialog> implements ViewBinder<T> {
    public ProfitWithdrawActivity$PreProfitWithdrawBottomDialog$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and returned last; createUnbinder is protected so a
        // subclass can supply its own unbinder type.
        ProfitWithdrawActivity$PreProfitWithdrawBottomDialog$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup names its field in the message, so a missing or mistyped view in
        // dialog_preprofitwithdraw can be traced to the member it was meant for.
        target.rl_prewithdraw_delete = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_prewithdraw_delete, "field \'rl_prewithdraw_delete\'"), R.id.rl_prewithdraw_delete, "field \'rl_prewithdraw_delete\'");
        target.tv_preprofitwithdraw_amount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_preprofitwithdraw_amount, "field \'tv_preprofitwithdraw_amount\'"), R.id.tv_preprofitwithdraw_amount, "field \'tv_preprofitwithdraw_amount\'");
        target.tv_preprofitwithdraw_rateTax = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_preprofitwithdraw_rateTax, "field \'tv_preprofitwithdraw_rateTax\'"), R.id.tv_preprofitwithdraw_rateTax, "field \'tv_preprofitwithdraw_rateTax\'");
        target.tv_preprofitwithdraw_rateFree = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_preprofitwithdraw_rateFree, "field \'tv_preprofitwithdraw_rateFree\'"), R.id.tv_preprofitwithdraw_rateFree, "field \'tv_preprofitwithdraw_rateFree\'");
        target.tv_preprofitwithdraw_settleReal = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_preprofitwithdraw_settleReal, "field \'tv_preprofitwithdraw_settleReal\'"), R.id.tv_preprofitwithdraw_settleReal, "field \'tv_preprofitwithdraw_settleReal\'");
        target.btn_preprofitwithdraw_cancel = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_preprofitwithdraw_cancel, "field \'btn_preprofitwithdraw_cancel\'"), R.id.btn_preprofitwithdraw_cancel, "field \'btn_preprofitwithdraw_cancel\'");
        // Both buttons are bound as plain fields; their click handling lives in the dialog itself.
        target.btn_preprofitwithdraw_confirm = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_preprofitwithdraw_confirm, "field \'btn_preprofitwithdraw_confirm\'"), R.id.btn_preprofitwithdraw_confirm, "field \'btn_preprofitwithdraw_confirm\'");
        return unbinder;
    }

    protected ProfitWithdrawActivity$PreProfitWithdrawBottomDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProfitWithdrawActivity$PreProfitWithdrawBottomDialog$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProfitWithdrawActivity.PreProfitWithdrawBottomDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Only drops the target reference, so the dialog's bound view fields keep their values; a
         * second call throws IllegalStateException because target is already null.
         */
        public void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
            }
        }
    }
}
