/*
 * Wires the cancel and update areas and the title and message text views of the update layout into
 * the fields of UpdateDialog. bind handles each of the four ids in turn: it finds the required
 * view in source, casts it and assigns it, using the quoted field name to describe a missing view.
 * It returns an InnerUnbinder that holds only the target.
 */
package com.payment.ktb.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Lookups run in this order, so if one fails, the fields after it stay unset.
        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_updateversion_cancel, "field 'll_updateversion_cancel'"), R.id.ll_updateversion_cancel, "field 'll_updateversion_cancel'");
        target.ll_updateversion_cancel = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.ll_updateversion_update, "field 'll_updateversion_update'"), R.id.ll_updateversion_update, "field 'll_updateversion_update'");
        target.ll_updateversion_update = (LinearLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_updateversion_title, "field 'tv_updateversion_title'"), R.id.tv_updateversion_title, "field 'tv_updateversion_title'");
        target.tv_updateversion_title = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.tv_updateversion_msg, "field 'tv_updateversion_msg'"), R.id.tv_updateversion_msg, "field 'tv_updateversion_msg'");
        target.tv_updateversion_msg = (TextView) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass can supply its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>( target);
    }

    /**
     * Simple holder for the view binding target.
     *
     * @param <T> view binding target
     */
    protected static class InnerUnbinder<T extends UpdateDialog> implements Unbinder {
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
            // Clears only this holder's reference, not the four fields on the dialog.
            target = null;
        }
    }
}
