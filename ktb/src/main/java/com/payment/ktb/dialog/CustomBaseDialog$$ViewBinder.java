/*
 * Looks up the required view R.id.tv_testerror under source through ButterKnife's Finder, casts it
 * to TextView and stores it in the dialog's tv_testerror field; findRequiredView throws if the
 * view is absent. The returned unbinder drops only its own target reference and leaves the bound
 * field set.
 */
package com.payment.ktb.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class CustomBaseDialog$$ViewBinder<T extends CustomBaseDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_testerror, "field 'tv_testerror'");
    target.tv_testerror = (TextView) finder.castView(view, R.id.tv_testerror, "field 'tv_testerror'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomBaseDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
