/*
 * Connects FeedbackActivity to its layout. bind casts the suggestion and phone input views into
 * the activity's fields and routes clicks on the submit button through a debouncing listener to
 * clickEvent. The InnerUnbinder it returns keeps the activity and the submit view, and unbind
 * clears only the activity reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {

        // Created first so that the submit view can be recorded on it; createUnbinder lets a
        // subclass return its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.et_feedback_suggesstion = finder.castView((View) finder.findRequiredView(source, R.id.et_feedback_suggesstion, "field 'et_feedback_suggesstion'"), R.id.et_feedback_suggesstion, "field 'et_feedback_suggesstion'");
        target.et_feedback_phone = finder.castView((View) finder.findRequiredView(source, R.id.et_feedback_phone, "field 'et_feedback_phone'"), R.id.et_feedback_phone, "field 'et_feedback_phone'");
        View view;
        // The description names clickEvent, so a missing submit button is reported against that
        // method.
        view = (View) finder.findRequiredView(source, R.id.btn_feedback_submit, "method 'clickEvent'");
        unbinder.clickView = view;
        // Repeated rapid taps on submit are filtered by the debouncing listener before clickEvent
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {

        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }
    }
}
