/*
 * Binds a PortraitActivity to its layout. It fills the portrait ImageView field and sends clicks
 * on the left and right icons to the target's clickEvent through debouncing listeners. The
 * returned unbinder keeps the two clickable views and the target, and unbind only clears the
 * target reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class PortraitActivity$$ViewBinder<T extends PortraitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView looks the id up in source and fails if the layout lacks it; castView then
    // converts the view to the field's ImageView type.
    target.iv_portrait_content = finder.castView(view = (View) finder.findRequiredView(source, R.id.iv_portrait_content, "field 'iv_portrait_content'"), R.id.iv_portrait_content, "field 'iv_portrait_content'");
    // Both icons get the same handler, and clickEvent tells them apart by view id; each clickable
    // view is also kept on the unbinder.
    unbinder.leftView = view = (View) finder.findRequiredView(source, R.id.iv_portrait_left, "method 'clickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    unbinder.rightView = view = (View) finder.findRequiredView(source, R.id.iv_portrait_right, "method 'clickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PortraitActivity> implements Unbinder {
    View leftView;
    View rightView;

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
