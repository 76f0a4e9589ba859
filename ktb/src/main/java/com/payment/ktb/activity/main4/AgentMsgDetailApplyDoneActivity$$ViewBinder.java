/*
 * Fills the six TextView fields of AgentMsgDetailApplyDoneActivity from the inflated layout when
 * ButterKnife.bind runs in onCreate. That call must come before populateContent reads the fields.
 * Each view is found by id and cast to its field type. The returned unbinder keeps the activity
 * until unbind nulls it.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * Binds the six TextViews that populateContent fills. No listeners are set here; the click on the
 * contact line is added in populateContent after its text is set.
 */
public class AgentMsgDetailApplyDoneActivity$$ViewBinder<T extends AgentMsgDetailApplyDoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted text names the field in the error raised when a view is missing or has
        // another type.
        target.tv_agentmsgdetailapplydone_contentsub1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_agentmsgdetailapplydone_contentsub1, "field 'tv_agentmsgdetailapplydone_contentsub1'"), R.id.tv_agentmsgdetailapplydone_contentsub1, "field 'tv_agentmsgdetailapplydone_contentsub1'");
        target.tv_agentmsgdetailapplydone_contentsub2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_agentmsgdetailapplydone_contentsub2, "field 'tv_agentmsgdetailapplydone_contentsub2'"), R.id.tv_agentmsgdetailapplydone_contentsub2, "field 'tv_agentmsgdetailapplydone_contentsub2'");
        target.tv_agentmsgdetailapplydone_contentsub3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_agentmsgdetailapplydone_contentsub3, "field 'tv_agentmsgdetailapplydone_contentsub3'"), R.id.tv_agentmsgdetailapplydone_contentsub3, "field 'tv_agentmsgdetailapplydone_contentsub3'");
        target.tv_agentmsgdetailapplydone_contentsub4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_agentmsgdetailapplydone_contentsub4, "field 'tv_agentmsgdetailapplydone_contentsub4'"), R.id.tv_agentmsgdetailapplydone_contentsub4, "field 'tv_agentmsgdetailapplydone_contentsub4'");
        // populateContent fills the name and agent level views with the text between its keywords,
        // so they stay empty when the notice is shown whole.
        target.tv_agentmsgdetailapplydone_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_agentmsgdetailapplydone_name, "field 'tv_agentmsgdetailapplydone_name'"), R.id.tv_agentmsgdetailapplydone_name, "field 'tv_agentmsgdetailapplydone_name'");
        target.tv_agentmsgdetailapplydone_agentlevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_agentmsgdetailapplydone_agentlevel, "field 'tv_agentmsgdetailapplydone_agentlevel'"), R.id.tv_agentmsgdetailapplydone_agentlevel, "field 'tv_agentmsgdetailapplydone_agentlevel'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps only the target; no views or listeners are held here.
     */
    protected static class InnerUnbinder<T extends AgentMsgDetailApplyDoneActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Clearing target drops only the unbinder's own reference, and the activity's six fields
      // still point at their views.
      target = null;
    }
    }
}
