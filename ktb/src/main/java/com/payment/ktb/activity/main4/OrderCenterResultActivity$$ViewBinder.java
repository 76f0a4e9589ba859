/*
 * Binds the seven TextViews of the order-detail screen to the matching fields of
 * OrderCenterResultActivity. Every lookup is required, so a layout that lacks one of these ids, or
 * holds a view other than a TextView under it, makes bind fail instead of leaving a field null. No
 * click handlers are set, so the unbinder keeps only the target reference, which unbind clears.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderCenterResultActivity$$ViewBinder<T extends OrderCenterResultActivity> implements ViewBinder<T> {
    @Override

    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each call passes the id twice and the quoted field name twice. The name is used only in
        // the error raised when the lookup or the cast fails.
        target.tv_ordercenterresult_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercenterresult_price, "field 'tv_ordercenterresult_price'"), R.id.tv_ordercenterresult_price, "field 'tv_ordercenterresult_price'");
        target.tv_ordercenterresult_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercenterresult_status, "field 'tv_ordercenterresult_status'"), R.id.tv_ordercenterresult_status, "field 'tv_ordercenterresult_status'");
        target.tv_ordercenterresult_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercenterresult_type, "field 'tv_ordercenterresult_type'"), R.id.tv_ordercenterresult_type, "field 'tv_ordercenterresult_type'");
        target.tv_ordercenterresult_bank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercenterresult_bank, "field 'tv_ordercenterresult_bank'"), R.id.tv_ordercenterresult_bank, "field 'tv_ordercenterresult_bank'");
        target.tv_ordercenterresult_bankno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercenterresult_bankno, "field 'tv_ordercenterresult_bankno'"), R.id.tv_ordercenterresult_bankno, "field 'tv_ordercenterresult_bankno'");
        target.tv_ordercenterresult_orderno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercenterresult_orderno, "field 'tv_ordercenterresult_orderno'"), R.id.tv_ordercenterresult_orderno, "field 'tv_ordercenterresult_orderno'");
        target.tv_ordercenterresult_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ordercenterresult_time, "field 'tv_ordercenterresult_time'"), R.id.tv_ordercenterresult_time, "field 'tv_ordercenterresult_time'");
        // The unbinder is returned even though it holds no views. It carries only the target, so
        // that unbind can clear it.
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OrderCenterResultActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Clearing the target is the whole of unbinding here, because no listeners or extra views
      // were stored.
      target = null;
    }

    }
}
