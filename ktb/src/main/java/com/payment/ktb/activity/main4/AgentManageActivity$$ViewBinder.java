/*
 * Looks up the view pager and tab layout of an AgentManageActivity and stores them in its fields;
 * the returned unbinder only clears its own reference to the activity. Both lookups are required,
 * so a layout missing either id stops binding.
 */
package com.payment.ktb.activity.main4;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class AgentManageActivity$$ViewBinder<T extends AgentManageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // castView converts the found view to the field's type; a view of another type under this
        // id fails here with the field named in the message.
        target.vp_agentmanage = finder.castView((View) finder.findRequiredView(source, R.id.vp_agentmanage, "field 'vp_agentmanage'"), R.id.vp_agentmanage, "field 'vp_agentmanage'");
        target.tl_agentmanage = finder.castView((View) finder.findRequiredView(source, R.id.tl_agentmanage, "field 'tl_agentmanage'"), R.id.tl_agentmanage, "field 'tl_agentmanage'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AgentManageActivity> implements Unbinder {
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
