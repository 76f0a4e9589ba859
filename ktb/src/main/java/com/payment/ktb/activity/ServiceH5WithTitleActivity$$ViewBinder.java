/*
 * Binds ServiceH5WithTitleActivity's web view and its title-bar back layout by id onto the
 * target's fields. It returns an unbinder that nulls both fields; a second unbind throws because
 * the first one clears the unbinder's own target reference.
 */
package com.payment.ktb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ServiceH5WithTitleActivity$$ViewBinder<T extends ServiceH5WithTitleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks the id, binding fails quoting this description, so the activity never
    // gets a null web view.
    view = finder.findRequiredView(source, R.id.wv_serviceh5withtitle, "field 'wv_serviceh5withtitle'");
    target.wv_serviceh5withtitle = finder.castView(view, R.id.wv_serviceh5withtitle, "field 'wv_serviceh5withtitle'");
    view = finder.findRequiredView(source, R.id.ll_title_back, "field 'll_title_back'");
    target.ll_title_back = finder.castView(view, R.id.ll_title_back, "field 'll_title_back'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceH5WithTitleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.wv_serviceh5withtitle = null;
      target.ll_title_back = null;

      target = null;
    }
  }
}
