/*
 * Connects BindCardDetailActivity's six text fields and its confirm button to views found in the
 * given source. bind looks up each id as a required view, casts it to TextView and assigns it
 * directly to the activity's package-visible field. It then attaches a debounced click listener to
 * the confirm button that forwards to clickEvent. createUnbinder supplies the InnerUnbinder that
 * bind returns, and because it is protected a subclass can return its own.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class BindCardDetailActivity$$ViewBinder<T extends BindCardDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that the confirm button view can be stored on it
        // further down.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted string names the member in Butterknife's error if this id is missing from the
        // source, because a required view is never returned as null.
        view = finder.findRequiredView(source, R.id.tv_bindcarddetail_title, "field 'tv_bindcarddetail_title'");
        target.tv_bindcarddetail_title = (TextView) finder.castView(view, R.id.tv_bindcarddetail_title, "field 'tv_bindcarddetail_title'");
        view = finder.findRequiredView(source, R.id.tv_bindcarddetail_time, "field 'tv_bindcarddetail_time'");
        target.tv_bindcarddetail_time = (TextView) finder.castView(view, R.id.tv_bindcarddetail_time, "field 'tv_bindcarddetail_time'");
        view = finder.findRequiredView(source, R.id.tv_bindcarddetail_bankName, "field 'tv_bindcarddetail_bankName'");
        target.tv_bindcarddetail_bankName = (TextView) finder.castView(view, R.id.tv_bindcarddetail_bankName, "field 'tv_bindcarddetail_bankName'");
        view = finder.findRequiredView(source, R.id.tv_bindcarddetail_bankNo, "field 'tv_bindcarddetail_bankNo'");
        target.tv_bindcarddetail_bankNo = (TextView) finder.castView(view, R.id.tv_bindcarddetail_bankNo, "field 'tv_bindcarddetail_bankNo'");
        view = finder.findRequiredView(source, R.id.tv_bindcarddetail_status, "field 'tv_bindcarddetail_status'");
        target.tv_bindcarddetail_status = (TextView) finder.castView(view, R.id.tv_bindcarddetail_status, "field 'tv_bindcarddetail_status'");
        view = finder.findRequiredView(source, R.id.tv_bindcarddetail_memo, "field 'tv_bindcarddetail_memo'");
        target.tv_bindcarddetail_memo = (TextView) finder.castView(view, R.id.tv_bindcarddetail_memo, "field 'tv_bindcarddetail_memo'");
        // This view is not kept in a field. It is looked up only so the click handler can be
        // attached, which is why its description says method rather than field.
        view = finder.findRequiredView(source, R.id.btn_bindcarddetail_confirm, "method 'clickEvent'");
        unbinder.targetView = view;
        // Butterknife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap reaches clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the activity so bind's caller can release it later; unbind only clears this reference.
     */
    protected static class InnerUnbinder<T extends BindCardDetailActivity> implements Unbinder {
        private T target;

        View targetView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }
        
    }
}
