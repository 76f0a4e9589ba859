/*
 * Binds the GuideActivity ViewPager from the inflated layout and returns an unbinder that only
 * holds and later drops the activity reference.
 */
package com.payment.ktb.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

// Generated code from Butter Knife. Do not modify!
public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  /**
   * Only the ViewPager is bound; this screen registers no click handlers.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when vp_guide is absent from the layout; castView then casts the
    // view to the field's type.
    target.vp_guide = finder.castView(finder.findRequiredView(source, R.id.vp_guide, "field 'vp_guide'"), R.id.vp_guide, "field 'vp_guide'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only the held target is cleared; the activity's vp_guide field stays set.
      target = null;
    }

  }
}
