/*
 * Wires the success-result screen's views to NocardSettleResultSuccessActivity. bind fills the
 * activity's three TextView fields from required lookups by id. It attaches a debouncing click
 * listener to the back button that forwards to clickEvent. The button is held by the returned
 * unbinder, whose unbind only drops the target reference.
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
 * 无卡结算成功
 */

public class NocardSettleResultSuccessActivity$$ViewBinder<T extends NocardSettleResultSuccessActivity> implements ViewBinder<T> {
    @Override

    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first, so the back button can be stored in it as soon as the
        // button is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A missing id or a view that is not a TextView makes bind fail, and the error names the
        // quoted field. The field is not left null.
        target.tv_nocardsettleresultsuccess_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultsuccess_amount, "field 'tv_nocardsettleresultsuccess_amount'"), R.id.tv_nocardsettleresultsuccess_amount, "field 'tv_nocardsettleresultsuccess_amount'");
        target.tv_nocardsettleresultsuccess_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultsuccess_time, "field 'tv_nocardsettleresultsuccess_time'"), R.id.tv_nocardsettleresultsuccess_time, "field 'tv_nocardsettleresultsuccess_time'");
        target.tv_nocardsettleresultsuccess_settleno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardsettleresultsuccess_settleno, "field 'tv_nocardsettleresultsuccess_settleno'"), R.id.tv_nocardsettleresultsuccess_settleno, "field 'tv_nocardsettleresultsuccess_settleno'");
        unbinder.backButton = (View) finder.findRequiredView(source, R.id.btn_nocardsettleresultsuccess_back, "method 'clickEvent'");
        // The anonymous listener captures target, which is why the bind parameter is final.
        // Quickly repeated taps are collapsed into a single clickEvent call.
        unbinder.backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        return unbinder;
    }

    /**
     * A protected factory hook that a subclass binder can override to supply its own
     * InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NocardSettleResultSuccessActivity> implements Unbinder {
        View backButton;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Clears the activity reference held by this unbinder. The button's click listener is not
      // removed here.
      target = null;
    }

    }
}
