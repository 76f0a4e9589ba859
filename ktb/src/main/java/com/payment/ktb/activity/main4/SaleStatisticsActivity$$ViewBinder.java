/*
 * Connects SaleStatisticsActivity to its layout: bind finds each required view in source, casts
 * it, stores it in the matching field of target, and gives the start-date, end-date and search
 * views a debounced click listener that forwards to target.clickEvent. Those three views are also
 * kept in an InnerUnbinder, which bind returns. Calling unbind on it later removes the three
 * listeners. bind must therefore run before unbind, and unbind can run only once, because it sets
 * its view fields to null.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class SaleStatisticsActivity$$ViewBinder<T extends SaleStatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the layout lacks this id, and the description string names
    // the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.tv_salestatisticsactivity_timestart, "field 'tv_salestatisticsactivity_timestart' and method 'clickEvent'");
    target.tv_salestatisticsactivity_timestart = finder.castView(view, R.id.tv_salestatisticsactivity_timestart, "field 'tv_salestatisticsactivity_timestart'");
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener; the debouncing base drops a click that arrives before it has
    // re-enabled itself after the previous one.
    unbinder.startTimeView = view;    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_salestatisticsactivity_timeend, "field 'tv_salestatisticsactivity_timeend' and method 'clickEvent'");
    target.tv_salestatisticsactivity_timeend = finder.castView(view, R.id.tv_salestatisticsactivity_timeend, "field 'tv_salestatisticsactivity_timeend'");
    unbinder.endTimeView = view;    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression and are not kept on the
    // unbinder, since unbind has nothing to detach from them.
    target.et_salestatisticsactivity_agentname = finder.castView((View) finder.findRequiredView(source, R.id.et_salestatisticsactivity_agentname, "field 'et_salestatisticsactivity_agentname'"), R.id.et_salestatisticsactivity_agentname, "field 'et_salestatisticsactivity_agentname'");
    view = finder.findRequiredView(source, R.id.btn_salestatisticsactivity_research, "field 'btn_salestatisticsactivity_research' and method 'clickEvent'");
    target.btn_salestatisticsactivity_research = finder.castView(view, R.id.btn_salestatisticsactivity_research, "field 'btn_salestatisticsactivity_research'");
    unbinder.researchView = view;    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tv_salestatisticsactivity_sumProfit = finder.castView((View) finder.findRequiredView(source, R.id.tv_salestatisticsactivity_sumProfit, "field 'tv_salestatisticsactivity_sumProfit'"), R.id.tv_salestatisticsactivity_sumProfit, "field 'tv_salestatisticsactivity_sumProfit'");
    target.tv_salestatisticsactivity_payPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_salestatisticsactivity_payPrice, "field 'tv_salestatisticsactivity_payPrice'"), R.id.tv_salestatisticsactivity_payPrice, "field 'tv_salestatisticsactivity_payPrice'");
    target.tv_salestatisticsactivity_allProfit = finder.castView((View) finder.findRequiredView(source, R.id.tv_salestatisticsactivity_allProfit, "field 'tv_salestatisticsactivity_allProfit'"), R.id.tv_salestatisticsactivity_allProfit, "field 'tv_salestatisticsactivity_allProfit'");
    target.tv_salestatisticsactivity_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_salestatisticsactivity_title, "field 'tv_salestatisticsactivity_title'"), R.id.tv_salestatisticsactivity_title, "field 'tv_salestatisticsactivity_title'");
    target.ll_salestatistics_detail = finder.castView((View) finder.findRequiredView(source, R.id.ll_salestatistics_detail, "field 'll_salestatistics_detail'"), R.id.ll_salestatistics_detail, "field 'll_salestatistics_detail'");
    target.rl_salestatistics_noagent = finder.castView((View) finder.findRequiredView(source, R.id.rl_salestatistics_noagent, "field 'rl_salestatistics_noagent'"), R.id.rl_salestatistics_noagent, "field 'rl_salestatistics_noagent'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return their own InnerUnbinder subtype; bind only relies on
   * the three view fields existing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SaleStatisticsActivity> implements Unbinder {
    private T target;

    View startTimeView;

    View endTimeView;

    View researchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {

      startTimeView.setOnClickListener(null);
      startTimeView = null;

      endTimeView.setOnClickListener(null);
      endTimeView = null;

      researchView.setOnClickListener(null);
      researchView = null;
      // Dropping target ends the unbinder's own reference to the activity once the listeners that
      // captured it are gone.
      target=null;
    }
  }
}
