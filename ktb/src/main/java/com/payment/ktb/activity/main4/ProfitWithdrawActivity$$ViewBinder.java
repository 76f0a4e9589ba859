/*
 * Connects a ProfitWithdrawActivity to its views: bind looks up the amount field and the record
 * list by resource id and stores them in the activity, then routes taps on the withdraw button
 * through a debouncing listener to clickEvent. The returned unbinder keeps that button so unbind
 * can detach its listener, and unbind may run only once, since a second call throws.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;

public class ProfitWithdrawActivity$$ViewBinder<T extends ProfitWithdrawActivity> implements ViewBinder<T> {
    public ProfitWithdrawActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ProfitWithdrawActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // The quoted field name is what the error message cites when the id is missing from source
        // or the view has the wrong type, so a layout change surfaces here at bind time.
        target.et_profitwithdraw_residuePrice = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_profitwithdraw_residuePrice, "field \'et_profitwithdraw_residuePrice\'"), R.id.et_profitwithdraw_residuePrice, "field \'et_profitwithdraw_residuePrice\'");
        target.prlv_profitwithdraw = (PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.prlv_profitwithdraw, "field \'prlv_profitwithdraw\'"), R.id.prlv_profitwithdraw, "field \'prlv_profitwithdraw\'");
        View view = (View)finder.findRequiredView(source, R.id.btn_profitwithdraw_withdraw, "method \'clickEvent\'");
        unbinder.withdrawButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickEvent(clickedView);
            }
        });
        return unbinder;
    }

    protected ProfitWithdrawActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProfitWithdrawActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProfitWithdrawActivity> implements Unbinder {
        private T target;
        /**
         * Held only so unbind can remove the click listener; the two bound fields of the activity
         * are left as they are.
         */
        View withdrawButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.withdrawButton.setOnClickListener((android.view.View.OnClickListener)null);
                this.withdrawButton = null;
                this.target = null;
            }
        }
    }
}
