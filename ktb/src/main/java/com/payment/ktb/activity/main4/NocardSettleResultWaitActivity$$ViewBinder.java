/*
 * Wires the pending-status screen's views to NocardSettleResultWaitActivity. bind fills four
 * TextView fields from required lookups, including the expected-arrival time. It then binds two
 * buttons, back and refresh, to the same clickEvent method. Both buttons are kept in the returned
 * unbinder, and unbind clears only the target reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * 无卡结算待处理
 */

public class NocardSettleResultWaitActivity$$ViewBinder<T extends NocardSettleResultWaitActivity> implements ViewBinder<T> {
    @Override

    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tv_nocardsettleresultwait_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultwait_amount, "field 'tv_nocardsettleresultwait_amount'"), R.id.tv_nocardsettleresultwait_amount, "field 'tv_nocardsettleresultwait_amount'");
        target.tv_nocardsettleresultwait_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultwait_time, "field 'tv_nocardsettleresultwait_time'"), R.id.tv_nocardsettleresultwait_time, "field 'tv_nocardsettleresultwait_time'");
        target.tv_nocardsettleresultwait_settleno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultwait_settleno, "field 'tv_nocardsettleresultwait_settleno'"), R.id.tv_nocardsettleresultwait_settleno, "field 'tv_nocardsettleresultwait_settleno'");
        // preTime is the fourth label. It is bound like the others, so the layout must contain
        // this id as a TextView or bind fails.
        target.tv_nocardsettleresultwait_preTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultwait_preTime, "field 'tv_nocardsettleresultwait_preTime'"), R.id.tv_nocardsettleresultwait_preTime, "field 'tv_nocardsettleresultwait_preTime'");
        // Both buttons use the same handler name in their error text, because one method serves
        // both.
        unbinder.backButton = (View) finder.findRequiredView(source, R.id.btn_nocardsettleresultwait_back, "method 'clickEvent'");
        // Each button gets its own debouncing listener, and both pass the clicked view through
        // unchanged. clickEvent uses the view's id to tell back from refresh.
        unbinder.backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        // The refresh button is looked up as required too. A layout without it makes bind fail
        // even though the back button was already wired.
        unbinder.refreshButton = (View) finder.findRequiredView(source, R.id.btn_nocardsettleresultwait_refresh, "method 'clickEvent'");
        unbinder.refreshButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        return unbinder;
    }

    /**
     * A protected factory that lets a subclass binder supply an InnerUnbinder with more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NocardSettleResultWaitActivity> implements Unbinder {
        /**
         * backButton and refreshButton are the only references this binder keeps to the two
         * buttons. The activity has no fields for them.
         */
        View backButton;
        View refreshButton;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Releases the activity. The two button fields and their listeners are left untouched.
      target = null;
    }

    }
}
