/*
 * Fills the status popup's item fields from the view it inflated. bind looks up four row layouts,
 * four check images and four labels by id in source, assigns them to target, and returns an
 * unbinder that only nulls those fields again. The popup's onCreateView reaches this through
 * ButterKnife.bind(this, inflate). Its setUiBeforShow reads the fields, so bind must have run
 * first. unbind may be called only once.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * Fills the popup's twelve item views. No listeners are bound here, because the popup class
 * attaches its own click listeners.
 */
public class OrderManageActivity$SimpleCustomPopOrderStatus$$ViewBinder<T extends com.payment.ktb.activity.main4.OrderManageActivity.SimpleCustomPopOrderStatus> implements ViewBinder<T> {

    /**
     * target is not final here, unlike in the activity binder, because no anonymous listener
     * captures it.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first only to be returned; bind records nothing on it beyond the target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup is required, so a layout lacking any of the twelve ids makes bind fail at
        // that lookup, leaving the earlier fields set.
        target.rl_ordermanage_status_item1 = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_ordermanage_status_item1, "field 'rl_ordermanage_status_item1'"), R.id.rl_ordermanage_status_item1, "field 'rl_ordermanage_status_item1'");
        // In the popup's listeners the first row maps to an empty status, and rows two to four map
        // to the INIT, SUCC and FAIL codes.
        target.rl_ordermanage_status_item2 = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_ordermanage_status_item2, "field 'rl_ordermanage_status_item2'"), R.id.rl_ordermanage_status_item2, "field 'rl_ordermanage_status_item2'");
        target.rl_ordermanage_status_item3 = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_ordermanage_status_item3, "field 'rl_ordermanage_status_item3'"), R.id.rl_ordermanage_status_item3, "field 'rl_ordermanage_status_item3'");
        target.rl_ordermanage_status_item4 = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_ordermanage_status_item4, "field 'rl_ordermanage_status_item4'"), R.id.rl_ordermanage_status_item4, "field 'rl_ordermanage_status_item4'");
        // The check images are shown or hidden by the popup's item listeners to mark the chosen
        // status.
        target.iv_ordermanage_status_item1 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_ordermanage_status_item1, "field 'iv_ordermanage_status_item1'"), R.id.iv_ordermanage_status_item1, "field 'iv_ordermanage_status_item1'");
        target.iv_ordermanage_status_item2 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_ordermanage_status_item2, "field 'iv_ordermanage_status_item2'"), R.id.iv_ordermanage_status_item2, "field 'iv_ordermanage_status_item2'");
        target.iv_ordermanage_status_item3 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_ordermanage_status_item3, "field 'iv_ordermanage_status_item3'"), R.id.iv_ordermanage_status_item3, "field 'iv_ordermanage_status_item3'");
        target.iv_ordermanage_status_item4 = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_ordermanage_status_item4, "field 'iv_ordermanage_status_item4'"), R.id.iv_ordermanage_status_item4, "field 'iv_ordermanage_status_item4'");
        // The label text is what an item's listener copies into the activity's
        // tv_ordermanage_status.
        target.tv_ordermanage_status_item1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ordermanage_status_item1, "field 'tv_ordermanage_status_item1'"), R.id.tv_ordermanage_status_item1, "field 'tv_ordermanage_status_item1'");
        target.tv_ordermanage_status_item2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ordermanage_status_item2, "field 'tv_ordermanage_status_item2'"), R.id.tv_ordermanage_status_item2, "field 'tv_ordermanage_status_item2'");
        target.tv_ordermanage_status_item3 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ordermanage_status_item3, "field 'tv_ordermanage_status_item3'"), R.id.tv_ordermanage_status_item3, "field 'tv_ordermanage_status_item3'");
        target.tv_ordermanage_status_item4 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ordermanage_status_item4, "field 'tv_ordermanage_status_item4'"), R.id.tv_ordermanage_status_item4, "field 'tv_ordermanage_status_item4'");
        // The fields stay set until the returned unbinder's unbind runs.
        return unbinder;
    }

    /**
     * An overridable hook, as in the activity binder, for supplying an InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds only the target, since this binder attaches no listeners that would need detaching.
     */
    protected static class InnerUnbinder<T extends com.payment.ktb.activity.main4.OrderManageActivity.SimpleCustomPopOrderStatus> implements Unbinder {
        /**
         * The only state this unbinder keeps; while it is non-null the bindings are live.
         */
        private T target;

        /**
         * Takes the popup instance bind was given, so unbind clears the same fields.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Same single-use rule as the activity binder: target is nulled last, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Only the fields are cleared; the click listeners set by the popup class stay on
            // their views.
            target.rl_ordermanage_status_item1 = null;
            // These twelve assignments are plain field writes with no order dependence among them.
            target.rl_ordermanage_status_item2 = null;
            target.rl_ordermanage_status_item3 = null;
            target.rl_ordermanage_status_item4 = null;
            target.iv_ordermanage_status_item1 = null;
            target.iv_ordermanage_status_item2 = null;
            target.iv_ordermanage_status_item3 = null;
            target.iv_ordermanage_status_item4 = null;
            target.tv_ordermanage_status_item1 = null;
            target.tv_ordermanage_status_item2 = null;
            target.tv_ordermanage_status_item3 = null;
            target.tv_ordermanage_status_item4 = null;

            this.target = null;
        }
    }
}
