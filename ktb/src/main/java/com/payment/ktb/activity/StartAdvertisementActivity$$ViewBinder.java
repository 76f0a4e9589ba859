/*
 * Binds StartAdvertisementActivity's ad image and seconds label to its fields. Clicks on the ad
 * image and on the skip layout go to clickEvent through debouncing listeners, which drop rapid
 * repeat taps. The unbinder keeps the two clickable views and the activity; unbind clears only the
 * activity, so both listeners stay attached to their views.
 */
package com.payment.ktb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class StartAdvertisementActivity$$ViewBinder<T extends StartAdvertisementActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T activity, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(activity);
    View view;
    // One lookup serves both the field and the click listener, so the ad view is found once and
    // reused for each.
    view = finder.findRequiredView(source, R.id.iv_startadvertisement_ad, "field 'iv_startadvertisement_ad' and method 'clickEvent'");
    activity.iv_startadvertisement_ad = finder.castView(view, R.id.iv_startadvertisement_ad, "field 'iv_startadvertisement_ad'");
    unbinder.adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        // The listener calls the activity captured by bind, not the unbinder's reference, so
        // unbind does not stop these calls.
        activity.clickEvent(v);
        }
    });
    activity.tv_startadvertisement_sec = finder.castView(finder.findRequiredView(source, R.id.tv_startadvertisement_sec, "field 'tv_startadvertisement_sec'"), R.id.tv_startadvertisement_sec, "field 'tv_startadvertisement_sec'");
    // The skip layout has no field. It is looked up only to attach the listener and is remembered
    // in ignoreView.
    view = finder.findRequiredView(source, R.id.ll_startadvertisement_ignore, "method 'clickEvent'");
    unbinder.ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        activity.clickEvent(v);
        }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T activity) {
    return new InnerUnbinder<>(activity);
  }

  protected static class InnerUnbinder<T extends StartAdvertisementActivity> implements Unbinder {
    private T activity;

    View adView;
    View ignoreView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public void unbind() {
      activity = null;
    }

  }
}
