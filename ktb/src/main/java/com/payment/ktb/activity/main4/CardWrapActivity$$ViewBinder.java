/*
 * Binds CardWrapActivity's list view and text view by resource ID and sends clicks on the text
 * view to its clickEvent method. bind looks up each required view, casts it, stores it in the
 * target's field, then attaches a debounced click listener. The returned unbinder keeps the target
 * and the clickable view, and unbind only drops the target reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norlarix.jnlife.R;

public class CardWrapActivity$$ViewBinder<T extends com.payment.ktb.activity.main4.CardWrapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this ID, so the
    // activity's content view must be set before bind runs.
    target.prlv_cardwrap = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.prlv_cardwrap, "field 'prlv_cardwrap'"), R.id.prlv_cardwrap, "field 'prlv_cardwrap'");
    view = (View) finder.findRequiredView(source, R.id.tv_cardwrap_watchexporecardwrap, "field 'tv_cardwrap_watchexporecardwrap' and method 'clickEvent'");
    target.tv_cardwrap_watchexporecardwrap = (TextView) finder.castView(view, R.id.tv_cardwrap_watchexporecardwrap, "field 'tv_cardwrap_watchexporecardwrap'");
    unbinder.view = view;
    // The debouncing listener swallows rapid repeat taps, so a burst of taps is not all passed on
    // to clickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
  protected static class InnerUnbinder<T extends com.payment.ktb.activity.main4.CardWrapActivity> implements Unbinder {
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
