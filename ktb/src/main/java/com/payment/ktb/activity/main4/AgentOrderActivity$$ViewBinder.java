/*
 * Binds AgentOrderActivity's four medal images, two text views and pay button from the layout. It
 * routes pay-button clicks through a debouncing listener to clickEvent. The returned InnerUnbinder
 * holds the pay button, so unbind can detach that listener as well as null every bound field.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class AgentOrderActivity$$ViewBinder<T extends AgentOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_agentorder_medal1, "field 'iv_agentorder_medal1'");
    target.iv_agentorder_medal1 = finder.castView(view, R.id.iv_agentorder_medal1, "field 'iv_agentorder_medal1'");
    view = finder.findRequiredView(source, R.id.iv_agentorder_medal2, "field 'iv_agentorder_medal2'");
    target.iv_agentorder_medal2 = finder.castView(view, R.id.iv_agentorder_medal2, "field 'iv_agentorder_medal2'");
    view = finder.findRequiredView(source, R.id.iv_agentorder_medal3, "field 'iv_agentorder_medal3'");
    target.iv_agentorder_medal3 = finder.castView(view, R.id.iv_agentorder_medal3, "field 'iv_agentorder_medal3'");
    view = finder.findRequiredView(source, R.id.iv_agentorder_medal4, "field 'iv_agentorder_medal4'");
    target.iv_agentorder_medal4 = finder.castView(view, R.id.iv_agentorder_medal4, "field 'iv_agentorder_medal4'");
    view = finder.findRequiredView(source, R.id.tv_agentorder_amount, "field 'tv_agentorder_amount'");
    target.tv_agentorder_amount = finder.castView(view, R.id.tv_agentorder_amount, "field 'tv_agentorder_amount'");
    view = finder.findRequiredView(source, R.id.tv_agentorder_agentlevel, "field 'tv_agentorder_agentlevel'");
    target.tv_agentorder_agentlevel = finder.castView(view, R.id.tv_agentorder_agentlevel, "field 'tv_agentorder_agentlevel'");
    // The pay button is looked up once and serves both the field and the click listener, so the
    // failure description names both uses.
    view = finder.findRequiredView(source, R.id.btn_agentorder_pay, "field 'btn_agentorder_pay' and method 'clickEvent'");
    target.btn_agentorder_pay = finder.castView(view, R.id.btn_agentorder_pay, "field 'btn_agentorder_pay'");
    // Stored because unbind must remove the listener from this exact view. The local view variable
    // is reassigned after every lookup, so this line has to stay directly after the pay-button
    // lookup.
    unbinder.view = view;
    // DebouncingOnClickListener drops further clicks until its reset runs, so a quick double tap
    // calls clickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.clickEvent(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AgentOrderActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A null target means unbind already ran; the target is cleared last, below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_agentorder_medal1 = null;
      target.iv_agentorder_medal2 = null;
      target.iv_agentorder_medal3 = null;
      target.iv_agentorder_medal4 = null;
      target.tv_agentorder_amount = null;
      target.tv_agentorder_agentlevel = null;
      target.btn_agentorder_pay = null;

      // Removing the listener drops the anonymous listener's hold on target, which would otherwise
      // stay reachable through the button.
      view.setOnClickListener(null);
      view = null;

      target = null;
    }
  }
}
