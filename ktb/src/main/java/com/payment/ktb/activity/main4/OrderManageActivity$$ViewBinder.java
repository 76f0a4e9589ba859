/*
 * Wires the order screen's layout into OrderManageActivity. bind looks up each required id in
 * source, casts it and stores it in the activity's field. For seven of those ids it also installs
 * a DebouncingOnClickListener that forwards to target.clickEvent. Each view that gets a listener
 * is recorded on an InnerUnbinder, whose unbind later nulls the eight fields, detaches the seven
 * listeners and finally drops target. bind must run before unbind, and unbind runs at most once.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;

/**
 * Binds the activity's views and routes each clickable view to clickEvent. The returned unbinder
 * undoes both.
 */
public class OrderManageActivity$$ViewBinder<T extends com.payment.ktb.activity.main4.OrderManageActivity> implements ViewBinder<T> {

    /**
     * The steps run in declaration order. A missing or wrongly typed view stops binding partway:
     * the fields and listeners set so far stay in place and no unbinder is returned.
     * findRequiredView and castView put the given description into their error.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it as soon as its
        // listener is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.iv_ordermanage_date_arror = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_ordermanage_date_arror, "field 'iv_ordermanage_date_arror'"), R.id.iv_ordermanage_date_arror, "field 'iv_ordermanage_date_arror'");
        target.iv_ordermanage_status_arror = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_ordermanage_status_arror, "field 'iv_ordermanage_status_arror'"), R.id.iv_ordermanage_status_arror, "field 'iv_ordermanage_status_arror'");
        target.tv_ordermanage_status = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ordermanage_status, "field 'tv_ordermanage_status'"), R.id.tv_ordermanage_status, "field 'tv_ordermanage_status'");
        // Holds the view currently being bound. It is reused for every id that also needs a
        // listener, and each one is copied into its own unbinder field before the next lookup
        // overwrites it.
        View view;
        // This view is both a field and a click source, so the unbinder keeps it in order to
        // remove its listener later.
        view = (View)finder.findRequiredView(source, R.id.rl_ordermanage_status, "field 'rl_ordermanage_status' and method 'clickEvent'");
        target.rl_ordermanage_status = (RelativeLayout)finder.castView(view, R.id.rl_ordermanage_status, "field 'rl_ordermanage_status'");
        unbinder.statusView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks arriving in quick
        // succession, so a double tap reaches clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and clickEvent picks its branch from p0's id, so one
                // handler serves all seven listeners.
                target.clickEvent(p0);
            }
        });
        // Bound as a field only, with no listener, so the unbinder needs no reference to it;
        // clickEvent toggles its visibility.
        target.rl_ordermanage_date_all = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_ordermanage_date_all, "field 'rl_ordermanage_date_all'"), R.id.rl_ordermanage_date_all, "field 'rl_ordermanage_date_all'");
        view = (View)finder.findRequiredView(source, R.id.tv_ordermanage_date_starttime, "field 'tv_ordermanage_date_starttime' and method 'clickEvent'");
        target.tv_ordermanage_date_starttime = (TextView)finder.castView(view, R.id.tv_ordermanage_date_starttime, "field 'tv_ordermanage_date_starttime'");
        unbinder.startTimeView = view;
        // This listener is what makes the start-date label open its date picker through
        // clickEvent; the end-date label below is wired the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_ordermanage_date_endtime, "field 'tv_ordermanage_date_endtime' and method 'clickEvent'");
        target.tv_ordermanage_date_endtime = (TextView)finder.castView(view, R.id.tv_ordermanage_date_endtime, "field 'tv_ordermanage_date_endtime'");
        unbinder.endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // The pull-to-refresh list is likewise field-only; its refresh listener is set by the
        // activity in onCreate, not here.
        target.prlv_ordermanage = (PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.prlv_ordermanage, "field 'prlv_ordermanage'"), R.id.prlv_ordermanage, "field 'prlv_ordermanage'");
        // rl_ordermanage_date and the click-only views after it have no field in the activity. The
        // unbinder reference is the only handle for detaching their listeners.
        view = (View)finder.findRequiredView(source, R.id.rl_ordermanage_date, "method 'clickEvent'");
        unbinder.dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_ordermanage_research, "method 'clickEvent'");
        unbinder.researchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_ordermanage_date_delete, "method 'clickEvent'");
        unbinder.dateDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.btn_ordermanage_date_confirm, "method 'clickEvent'");
        unbinder.dateConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // The caller keeps this to undo the binding; nothing in bind calls unbind.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subtype while reusing bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and every view that received a listener; unbind may be called only once.
     */
    protected static class InnerUnbinder<T extends com.payment.ktb.activity.main4.OrderManageActivity> implements Unbinder {
        private T target;

        /**
         * Each of these seven view fields is set by bind right after that view's listener is
         * installed, and is cleared in unbind. unbind dereferences all of them, so all must be set
         * before it runs.
         */
        View statusView;

        View startTimeView;

        View endTimeView;

        View dateView;

        View researchView;

        View dateDeleteView;

        View dateConfirmView;

        /**
         * Receives the same target that bind fills, so unbind clears exactly those fields.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target doubles as the bound flag. It is cleared last, so a second unbind throws
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The eight activity fields are cleared first; after this, any activity code that
            // reads them sees null.
            target.iv_ordermanage_date_arror = null;
            target.iv_ordermanage_status_arror = null;
            target.tv_ordermanage_status = null;
            target.rl_ordermanage_status = null;
            target.rl_ordermanage_date_all = null;
            target.tv_ordermanage_date_starttime = null;
            target.tv_ordermanage_date_endtime = null;
            target.prlv_ordermanage = null;

            // Listeners are removed because they capture target; leaving them would keep the
            // activity reachable from its views.
            statusView.setOnClickListener(null);
            statusView = null;

            startTimeView.setOnClickListener(null);
            startTimeView = null;

            endTimeView.setOnClickListener(null);
            endTimeView = null;

            dateView.setOnClickListener(null);
            dateView = null;

            researchView.setOnClickListener(null);
            researchView = null;

            dateDeleteView.setOnClickListener(null);
            dateDeleteView = null;

            dateConfirmView.setOnClickListener(null);
            dateConfirmView = null;

            this.target = null;
        }
    }
}
