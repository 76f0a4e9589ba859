/*
 * Connects SettingActivty to its layout. bind stores only the version text view as a field. It
 * gives six row and container views a debounced listener that forwards each click to
 * target.clickEvent. Each clickable view is kept on the returned InnerUnbinder, so unbind can
 * remove its listener later.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class SettingActivty$$ViewBinder<T extends SettingActivty> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This is the only view assigned to a field on the target; the clickable views below are not
    // stored on the activity.
    target.tv_setting_version = finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_version, "field 'tv_setting_version'"), R.id.tv_setting_version, "field 'tv_setting_version'");
    View loginPasswordView;
    // The description mentions only the method, because this view is needed solely as a click
    // source for clickEvent.
    loginPasswordView = finder.findRequiredView(source, R.id.ll_setting_loginpassword, "method 'clickEvent'");
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it.
    unbinder.loginPasswordView = loginPasswordView;    loginPasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    View protocolView;
    protocolView = finder.findRequiredView(source, R.id.ll_setting_procotol, "method 'clickEvent'");
    unbinder.protocolView = protocolView;    protocolView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    View aboutUsView;
    aboutUsView = finder.findRequiredView(source, R.id.ll_setting_aboutus, "method 'clickEvent'");
    unbinder.aboutUsView = aboutUsView;    aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    View feedbackView;
    feedbackView = finder.findRequiredView(source, R.id.ll_setting_feedback, "method 'clickEvent'");
    unbinder.feedbackView = feedbackView;    feedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    View versionView;
    versionView = finder.findRequiredView(source, R.id.ll_setting_version, "method 'clickEvent'");
    unbinder.versionView = versionView;    versionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    View exitView;
    exitView = finder.findRequiredView(source, R.id.rl_setting_exit, "method 'clickEvent'");
    unbinder.exitView = exitView;    exitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The returned unbinder holds all six clickable views; unbind must run after this and only
    // once, as it leaves its fields null.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingActivty> implements Unbinder {
    private T target;

    View loginPasswordView;

    View protocolView;

    View aboutUsView;

    View feedbackView;

    View versionView;

    View exitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {

      loginPasswordView.setOnClickListener(null);
      loginPasswordView = null;

      protocolView.setOnClickListener(null);
      protocolView = null;

      aboutUsView.setOnClickListener(null);
      aboutUsView = null;

      feedbackView.setOnClickListener(null);
      feedbackView = null;

      versionView.setOnClickListener(null);
      versionView = null;

      exitView.setOnClickListener(null);
      exitView = null;
      target=null;
    }
  }
}
