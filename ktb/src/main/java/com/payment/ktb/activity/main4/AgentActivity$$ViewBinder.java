/*
 * Binds an AgentActivity's apply button to its field and its click handler, and returns an
 * unbinder that only drops its reference to the activity. bind looks up the view, casts it into
 * target.btn_agent_apply, keeps the view on the unbinder, and attaches a listener that forwards
 * clicks to target.clickEvent.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class AgentActivity$$ViewBinder<T extends AgentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup is required, so a layout without this id stops binding with an error that
        // names both the field and the method needing it.
        view = finder.findRequiredView(source, R.id.btn_agent_apply, "field 'btn_agent_apply' and method 'clickEvent'");
        target.btn_agent_apply = finder.castView(view, R.id.btn_agent_apply, "field 'btn_agent_apply'");
        unbinder.view = view;
        // The debouncing listener drops a second click that arrives before the first one's
        // handling is finished, so one tap starts one apply request.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.clickEvent(p0);
                                    }
                                });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AgentActivity> implements Unbinder {
        private T target;
        View view;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }
    }
}
