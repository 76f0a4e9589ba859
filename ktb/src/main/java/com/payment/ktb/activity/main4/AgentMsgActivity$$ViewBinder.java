/*
 * Looks up the pull-to-refresh list while ButterKnife.bind runs in onCreate and stores it on
 * AgentMsgActivity. It then returns an unbinder that keeps the activity until unbind clears it.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;

/**
 * Binds only prlv_agentmsg. Item clicks and refresh callbacks are wired in onCreate, not here.
 */
public class AgentMsgActivity$$ViewBinder<T extends AgentMsgActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the layout has no view with this id, so activity_agentmsg
        // must contain prlv_agentmsg. castView then gives it the field's type.
        target.prlv_agentmsg = finder.castView((View) finder.findRequiredView(source, R.id.prlv_agentmsg, "field 'prlv_agentmsg'"), R.id.prlv_agentmsg, "field 'prlv_agentmsg'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AgentMsgActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }
    }
}
