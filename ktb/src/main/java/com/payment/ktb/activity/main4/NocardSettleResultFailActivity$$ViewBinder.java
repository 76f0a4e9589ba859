/*
 * Wires the failure-result screen's views to NocardSettleResultFailActivity. bind looks up four
 * required TextViews by id and stores each in the matching field of the target. It then finds the
 * back button, keeps it in the unbinder rather than on the activity, and routes its clicks to the
 * activity's clickEvent. The returned unbinder holds the target and that button, and unbind clears
 * only the target.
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
 * 无卡结算失败
 */

public class NocardSettleResultFailActivity$$ViewBinder<T extends NocardSettleResultFailActivity> implements ViewBinder<T> {
    @Override

    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if the id is absent from the source, and castView fails if the
        // view found is not a TextView. In both cases the quoted field name is used in the error
        // text.
        target.tv_nocardsettleresultfail_reason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultfail_reason, "field 'tv_nocardsettleresultfail_reason'"), R.id.tv_nocardsettleresultfail_reason, "field 'tv_nocardsettleresultfail_reason'");
        target.tv_nocardsettleresultfail_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultfail_amount, "field 'tv_nocardsettleresultfail_amount'"), R.id.tv_nocardsettleresultfail_amount, "field 'tv_nocardsettleresultfail_amount'");
        target.tv_nocardsettleresultfail_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultfail_time, "field 'tv_nocardsettleresultfail_time'"), R.id.tv_nocardsettleresultfail_time, "field 'tv_nocardsettleresultfail_time'");
        target.tv_nocardsettleresultfail_settleno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultfail_settleno, "field 'tv_nocardsettleresultfail_settleno'"), R.id.tv_nocardsettleresultfail_settleno, "field 'tv_nocardsettleresultfail_settleno'");
        // The "method 'clickEvent'" text names the handler in the error that is raised if the
        // button id cannot be found.
        unbinder.backButton = (View) finder.findRequiredView(source, R.id.btn_nocardsettleresultfail_back, "method 'clickEvent'");
        // The debouncing listener drops a second click that arrives in quick succession, so a fast
        // double tap calls clickEvent once.
        unbinder.backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NocardSettleResultFailActivity> implements Unbinder {
        View backButton;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    /**
     * Only the target reference is dropped; backButton and its listener stay as they were set.
     */
    @Override
    public void unbind() {
      target = null;
    }

    }
}
