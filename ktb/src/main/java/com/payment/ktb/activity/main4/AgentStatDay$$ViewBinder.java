/*
 * Connects the AgentStatDay screen's layout views to its fields and its click handling. bind looks
 * up each required view id in source and casts it into the matching field of target. It gives
 * eight clickable views a listener that passes the clicked view to target.clickEvent, where a
 * switch on the view id picks the action. The views that get listeners are also recorded on an
 * InnerUnbinder, which bind returns and whose unbind later drops the target. Every lookup is
 * required, so the layout must contain each id listed here.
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

import com.norlarix.jnlife.R;

/**
 * The bound T extends AgentStatDay lets this code write the activity's package-private view fields
 * and call clickEvent directly.
 */
public class AgentStatDay$$ViewBinder<T extends AgentStatDay> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each listener view can be recorded on it as it is
    // wired; createUnbinder is the one place a subclass can swap in its own type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that needs a listener as well as a lookup.
    View view;
    // findRequiredView throws if the id is not in source, and this description is what the error
    // reports; it names both the field and the method, so a missing view points to both uses.
    view = finder.findRequiredView(source, R.id.rl_agentstatday_message, "field 'rl_agentstatday_message' and method 'clickEvent'");
    // The same lookup is cast into the RelativeLayout field, so this view is found once but serves
    // as both a field and a click target.
    target.rl_agentstatday_message = finder.castView(view, R.id.rl_agentstatday_message, "field 'rl_agentstatday_message'");
    unbinder.messageView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not start two actions; doClick passes the clicked view on so
    // that clickEvent can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // From here to the agent-level label, each view is only read or changed by the activity, so
    // lookup and cast share one expression and no listener is added. castView throws if the view
    // is not of the field's type, for example an ImageView id bound to a TextView field.
    target.tv_agentstatday_dayProfit = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_dayProfit, "field 'tv_agentstatday_dayProfit'"), R.id.tv_agentstatday_dayProfit, "field 'tv_agentstatday_dayProfit'");
    target.tv_agentstatday_payCount = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_payCount, "field 'tv_agentstatday_payCount'"), R.id.tv_agentstatday_payCount, "field 'tv_agentstatday_payCount'");
    target.tv_agentstatday_paySumPrice = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_paySumPrice, "field 'tv_agentstatday_paySumPrice'"), R.id.tv_agentstatday_paySumPrice, "field 'tv_agentstatday_paySumPrice'");
    target.tv_agentstatday_allProfit = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_allProfit, "field 'tv_agentstatday_allProfit'"), R.id.tv_agentstatday_allProfit, "field 'tv_agentstatday_allProfit'");
    target.tv_agentstatday_dayOrg = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_dayOrg, "field 'tv_agentstatday_dayOrg'"), R.id.tv_agentstatday_dayOrg, "field 'tv_agentstatday_dayOrg'");
    target.tv_agentstatday_childOrgCount = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_childOrgCount, "field 'tv_agentstatday_childOrgCount'"), R.id.tv_agentstatday_childOrgCount, "field 'tv_agentstatday_childOrgCount'");
    target.tv_agentstatday_passUser = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_passUser, "field 'tv_agentstatday_passUser'"), R.id.tv_agentstatday_passUser, "field 'tv_agentstatday_passUser'");
    target.tv_agentstatday_regUser = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_regUser, "field 'tv_agentstatday_regUser'"), R.id.tv_agentstatday_regUser, "field 'tv_agentstatday_regUser'");
    // The four medals are separate fields because showStatistics hides a different subset of them
    // for each organisation type.
    target.iv_agentstatday_medal1 = finder.castView(finder.findRequiredView(source, R.id.iv_agentstatday_medal1, "field 'iv_agentstatday_medal1'"), R.id.iv_agentstatday_medal1, "field 'iv_agentstatday_medal1'");
    target.iv_agentstatday_medal2 = finder.castView(finder.findRequiredView(source, R.id.iv_agentstatday_medal2, "field 'iv_agentstatday_medal2'"), R.id.iv_agentstatday_medal2, "field 'iv_agentstatday_medal2'");
    target.iv_agentstatday_medal3 = finder.castView(finder.findRequiredView(source, R.id.iv_agentstatday_medal3, "field 'iv_agentstatday_medal3'"), R.id.iv_agentstatday_medal3, "field 'iv_agentstatday_medal3'");
    target.iv_agentstatday_medal4 = finder.castView(finder.findRequiredView(source, R.id.iv_agentstatday_medal4, "field 'iv_agentstatday_medal4'"), R.id.iv_agentstatday_medal4, "field 'iv_agentstatday_medal4'");
    target.tv_agentstatday_agentlevel = finder.castView(finder.findRequiredView(source, R.id.tv_agentstatday_agentlevel, "field 'tv_agentstatday_agentlevel'"), R.id.tv_agentstatday_agentlevel, "field 'tv_agentstatday_agentlevel'");
    // From here on the views are click targets only: the activity has no field for them, so each
    // is looked up, recorded on the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.ll_agentstatday_title_back, "method 'clickEvent'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agentstatday_salestatistics, "method 'clickEvent'");
    unbinder.saleStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agentstatday_customermanage, "method 'clickEvent'");
    unbinder.customerManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agentstatday_agentmanage, "method 'clickEvent'");
    unbinder.agentManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agentstatday_ordermanage, "method 'clickEvent'");
    unbinder.orderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agentstatday_profitmanage, "method 'clickEvent'");
    unbinder.profitManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Every listener calls the same clickEvent, so a new click target also needs its id in that
    // method's switch.
    view = finder.findRequiredView(source, R.id.btn_agentstatday_dayProfit, "method 'clickEvent'");
    unbinder.dayProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The caller gets the unbinder so that it can release the target later.
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a listener; the view fields are package-private
   * so that bind can fill them in directly.
   */
  protected static class InnerUnbinder<T extends AgentStatDay> implements Unbinder {
    /**
     * Until unbind runs, the unbinder keeps the activity reachable.
     */
    private T target;

    View messageView;

    View titleBackView;

    View saleStatisticsView;

    View customerManageView;

    View agentManageView;

    View orderManageView;

    View profitManageView;

    View dayProfitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only the target reference is cleared here.
      target = null;
    }
  }
}
