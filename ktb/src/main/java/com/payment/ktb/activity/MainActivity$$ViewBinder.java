/*
 * Binds MainActivity's bottom tab bar views. bind looks up the radio group and its four buttons in
 * the source by resource id, casts each one to its field's type and stores it on the target. It
 * returns an unbinder that later clears those same five fields. bind must run before the activity
 * touches any of these fields, and each unbinder can be used only once.
 */
package com.payment.ktb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting this description, if the id is not in the layout, so a
    // missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rg_main, "field 'rg_main'");
    target.rg_main = finder.castView(view, R.id.rg_main, "field 'rg_main'");
    view = finder.findRequiredView(source, R.id.rb_main1, "field 'rb_main1'");
    target.rb_main1 = finder.castView(view, R.id.rb_main1, "field 'rb_main1'");
    view = finder.findRequiredView(source, R.id.rb_main2, "field 'rb_main2'");
    target.rb_main2 = finder.castView(view, R.id.rb_main2, "field 'rb_main2'");
    view = finder.findRequiredView(source, R.id.rb_main3, "field 'rb_main3'");
    target.rb_main3 = finder.castView(view, R.id.rb_main3, "field 'rb_main3'");
    view = finder.findRequiredView(source, R.id.rb_main4, "field 'rb_main4'");
    target.rb_main4 = finder.castView(view, R.id.rb_main4, "field 'rb_main4'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The first call nulls target at its end, so calling unbind a second time on the same
      // unbinder throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.rg_main = null;
      target.rb_main1 = null;
      target.rb_main2 = null;
      target.rb_main3 = null;
      target.rb_main4 = null;

      target = null;
    }
  }
}
