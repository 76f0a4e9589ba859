/*
 * Connects a CustomerManageActivity to the views in its content layout, wires its click handlers,
 * and can later release both. bind looks up each required view in the source by resource id, casts
 * it to the field's type and stores it in the activity's field. For the seven clickable ids it
 * also installs a debouncing listener that forwards to the activity's clickEvent, and records the
 * view on the InnerUnbinder it returns. unbind then uses those records to detach exactly those
 * listeners and clear the activity's fields, so bind must run once the layout exists and unbind
 * only after the views are done with.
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
 * Typed on T so any subclass of CustomerManageActivity reuses this binding; every field name
 * assigned here must match a field declared on the activity.
 */
public class CustomerManageActivity$$ViewBinder<T extends CustomerManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // and castView fails when the view has another type, so a layout change surfaces here instead
    // of as a null field later.
    target.iv_customermanage_date_arror = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customermanage_date_arror, "field 'iv_customermanage_date_arror'"), R.id.iv_customermanage_date_arror, "field 'iv_customermanage_date_arror'");
    target.iv_customermanage_status_arror = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customermanage_status_arror, "field 'iv_customermanage_status_arror'"), R.id.iv_customermanage_status_arror, "field 'iv_customermanage_status_arror'");
    target.tv_customermanage_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customermanage_status, "field 'tv_customermanage_status'"), R.id.tv_customermanage_status, "field 'tv_customermanage_status'");
    // One local is reused for every view that needs a listener, because that view is both cast
    // into a field and kept on the unbinder.
    View view;
    // The description names both the field and clickEvent because this view serves both, so a
    // missing view reports both uses.
    view = (View) finder.findRequiredView(source, R.id.rl_customermanage_status, "field 'rl_customermanage_status' and method 'clickEvent'");
    target.rl_customermanage_status = (RelativeLayout) finder.castView(view, R.id.rl_customermanage_status, "field 'rl_customermanage_status'");
    unbinder.statusView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a double
    // tap reaches clickEvent once; clickEvent tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.rl_customermanage_date_all = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_customermanage_date_all, "field 'rl_customermanage_date_all'"), R.id.rl_customermanage_date_all, "field 'rl_customermanage_date_all'");
    view = (View) finder.findRequiredView(source, R.id.tv_customermanage_date_starttime, "field 'tv_customermanage_date_starttime' and method 'clickEvent'");
    target.tv_customermanage_date_starttime = (TextView) finder.castView(view, R.id.tv_customermanage_date_starttime, "field 'tv_customermanage_date_starttime'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_customermanage_date_endtime, "field 'tv_customermanage_date_endtime' and method 'clickEvent'");
    target.tv_customermanage_date_endtime = (TextView) finder.castView(view, R.id.tv_customermanage_date_endtime, "field 'tv_customermanage_date_endtime'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.prlv_customermanage = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.prlv_customermanage, "field 'prlv_customermanage'"), R.id.prlv_customermanage, "field 'prlv_customermanage'");
    // The date row, research, delete and confirm views have no activity field; they are looked up
    // only to attach a listener and are held by the unbinder alone.
    view = (View) finder.findRequiredView(source, R.id.rl_customermanage_date, "method 'clickEvent'");
    unbinder.dateRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_customermanage_research, "method 'clickEvent'");
    unbinder.researchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_customermanage_date_delete, "method 'clickEvent'");
    unbinder.dateDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_customermanage_date_confirm, "method 'clickEvent'");
    unbinder.dateConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // Returned so the caller can later call unbind on it.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the seven views that received listeners, so unbind can undo both the
   * field assignments and the click wiring.
   */
  protected static class InnerUnbinder<T extends CustomerManageActivity> implements Unbinder {
    private T target;

    /**
     * Each of these seven is set during a successful bind, which unbind relies on when it calls
     * setOnClickListener on them.
     */
    View statusView;

    View startDateView;

    View endDateView;

    View dateRowView;

    View researchView;

    View dateDeleteView;

    View dateConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the fields drops the activity's references to its views.
      target.iv_customermanage_date_arror = null;
      target.iv_customermanage_status_arror = null;
      target.tv_customermanage_status = null;
      target.rl_customermanage_status = null;
      target.rl_customermanage_date_all = null;
      target.tv_customermanage_date_starttime = null;
      target.tv_customermanage_date_endtime = null;
      target.prlv_customermanage = null;
      // Each listener is removed before the reference is dropped, since the anonymous listener
      // captures target and would otherwise keep the activity reachable from the view.
      statusView.setOnClickListener(null);
      statusView = null;
      startDateView.setOnClickListener(null);
      startDateView = null;
      endDateView.setOnClickListener(null);
      endDateView = null;
      dateRowView.setOnClickListener(null);
      dateRowView = null;
      researchView.setOnClickListener(null);
      researchView = null;
      dateDeleteView.setOnClickListener(null);
      dateDeleteView = null;
      dateConfirmView.setOnClickListener(null);
      dateConfirmView = null;
    }
  }
}
