/*
 * Binds ShowH5Activity's single web view by id onto the target's field. The returned unbinder
 * nulls that field and throws if unbind is called twice. The quoted description appears in the
 * error raised when the layout lacks the view.
 */
package com.payment.ktb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ShowH5Activity$$ViewBinder<T extends ShowH5Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wv_showh5, "field 'wv_showh5'");
    target.wv_showh5 = finder.castView(view, R.id.wv_showh5, "field 'wv_showh5'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShowH5Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.wv_showh5 = null;

      target = null;
    }
  }
}
