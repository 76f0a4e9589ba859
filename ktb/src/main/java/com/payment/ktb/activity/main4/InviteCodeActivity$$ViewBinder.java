/*
 * Wires the invite-code screen's views to an InviteCodeActivity. bind looks up each required view
 * in source and stores the code text and QR image in the activity's fields. It attaches a
 * debouncing click listener to five views, and each listener forwards to the activity's
 * clickEvent. The returned InnerUnbinder keeps those five views so unbind can detach their
 * listeners and clear the two fields. unbind may run only once, since a second call finds target
 * null and throws.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class InviteCodeActivity$$ViewBinder<T extends InviteCodeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_invitecode_code, "field 'tv_invitecode_code'");
    target.tv_invitecode_code = finder.castView(view, R.id.tv_invitecode_code, "field 'tv_invitecode_code'");
    view = finder.findRequiredView(source, R.id.iv_invitecode_qrcode, "field 'iv_invitecode_qrcode'");
    target.iv_invitecode_qrcode = finder.castView(view, R.id.iv_invitecode_qrcode, "field 'iv_invitecode_qrcode'");
    // Views bound only for clicks are not stored on the activity, only on the unbinder, so unbind
    // can later remove their listeners.
    view = finder.findRequiredView(source, R.id.rl_invitecode_left, "method 'clickEvent'");
    unbinder.leftButton = view;
    // The debouncing listener keeps rapid repeated taps from calling clickEvent several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invitecode_right, "method 'clickEvent'");
    unbinder.rightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invitecode_wechat, "method 'clickEvent'");
    unbinder.wechatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invitecode_wechat_friendcircle, "method 'clickEvent'");
    unbinder.wechatFriendCircleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invitecode_webo, "method 'clickEvent'");
    unbinder.weiboButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view whose listener must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends InviteCodeActivity> implements Unbinder {
    private T target;

    View leftButton;

    View rightButton;

    View wechatButton;

    View wechatFriendCircleButton;

    View weiboButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tv_invitecode_code = null;
      target.iv_invitecode_qrcode = null;

      // Listeners are removed before the references are dropped, so a view that outlives the
      // activity no longer calls back into it.
      leftButton.setOnClickListener(null);
      leftButton = null;
      rightButton.setOnClickListener(null);
      rightButton = null;
      wechatButton.setOnClickListener(null);
      wechatButton = null;
      wechatFriendCircleButton.setOnClickListener(null);
      wechatFriendCircleButton = null;
      weiboButton.setOnClickListener(null);
      weiboButton = null;

      target = null;
    }
  }
}
