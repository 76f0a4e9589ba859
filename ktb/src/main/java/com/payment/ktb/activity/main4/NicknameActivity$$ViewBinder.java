/*
 * Binds a NicknameActivity to its layout. The nickname field goes into the activity, and clicks on
 * the delete row and on the right title text are sent to clickEvent, which clears the field or
 * checks it and saves it. Both clickable views are kept in the InnerUnbinder that bind returns,
 * and its unbind only drops the activity reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class NicknameActivity$$ViewBinder<T extends NicknameActivity> implements ViewBinder<T>  {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Fails at bind time if the layout has no et_nickname_nickname view or that view is not an
    // EditText.
    target.et_nickname_nickname = (EditText) finder.castView(
        (View) finder.findRequiredView(source, R.id.et_nickname_nickname, "field 'et_nickname_nickname'"), 
        R.id.et_nickname_nickname, "field 'et_nickname_nickname'");
    // The delete row and the right title have no fields. They are looked up only to route clicks
    // into clickEvent.
    view = (View) finder.findRequiredView(source, R.id.rl_nickname_delete, "method 'clickEvent'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    // tv_title_right is looked up in the same source as the rest, so the bound layout must contain
    // the title bar's right text view.
    view = (View) finder.findRequiredView(source, R.id.tv_title_right, "method 'clickEvent'");
    unbinder.rightTitleView = view;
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

  /**
   * Holds the target activity and the two views that were given click listeners.
   */
  protected static class InnerUnbinder<T extends NicknameActivity> implements Unbinder {

    private T activity;

    View deleteView;

    View rightTitleView;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public void unbind() {
      // Repeating the call only writes null again.
      activity = null;
    }
  }
}
