/*
 * Binds CityActivity's pinned-header list, index bar and location-name text by resource ID and
 * sends taps on the text to clickEvent. Each required view is looked up, cast and stored in the
 * target's field. The returned unbinder keeps the target and the clickable view, and unbind only
 * drops the target reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;
import com.payment.ktb.view.BladeView;
import com.payment.ktb.view.PinnedHeaderListView;

public class CityActivity$$ViewBinder<T extends com.payment.ktb.activity.main4.CityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the ID is missing, so the
    // activity's layout must be set before bind.
    target.phlv_city = (PinnedHeaderListView) finder.castView((View) finder.findRequiredView(source, R.id.phlv_city, "field 'phlv_city'"), R.id.phlv_city, "field 'phlv_city'");
    target.bv_city = (BladeView) finder.castView((View) finder.findRequiredView(source, R.id.bv_city, "field 'bv_city'"), R.id.bv_city, "field 'bv_city'");
    view = (View) finder.findRequiredView(source, R.id.tv_city_localname, "field 'tv_city_localname' and method 'clickEvent'");
    target.tv_city_localname = (TextView) finder.castView(view, R.id.tv_city_localname, "field 'tv_city_localname'");
    unbinder.view = view;
    // The debouncing listener swallows rapid repeat taps, so a quick double tap does not reach
    // clickEvent twice.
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
  protected static class InnerUnbinder<T extends com.payment.ktb.activity.main4.CityActivity> implements Unbinder {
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
