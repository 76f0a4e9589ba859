/*
 * Wires LoginActivity's three input views and five clickable views from a layout source, and
 * returns an unbinder that undoes that wiring. bind looks up each required view by id and stores
 * the input views straight into the activity's fields. It gives each clickable view a debouncing
 * click listener that forwards to the activity's click method. The clickable views are kept on the
 * unbinder rather than the activity, so unbind can detach their listeners later. The unbinder can
 * be used only once.
 */
package com.payment.ktb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is the hook a subclass can override to supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_login_username = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_login_username, "field 'et_login_username'"), R.id.et_login_username, "field 'et_login_username'");
    target.et_login_password = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_login_password, "field 'et_login_password'"), R.id.et_login_password, "field 'et_login_password'");
    target.iv_login_save_password = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_login_save_password, "field 'iv_login_save_password'"), R.id.iv_login_save_password, "field 'iv_login_save_password'");
    View view = (View) finder.findRequiredView(source, R.id.btn_login_login, "method 'click'");
    unbinder.btnLogin = view;
    // All five listeners forward to the same click method, which tells the views apart by id; the
    // Butter Knife debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_login_forget_password, "method 'click'");
    unbinder.tvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_login_register, "method 'click'");
    unbinder.tvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_loginname_savepassword, "method 'click'");
    unbinder.rlSavePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_login_dismiss, "method 'click'");
    unbinder.rlDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the clickable views so unbind can clear both; the view fields are
   * package-visible because bind assigns them directly.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    View btnLogin;

    View tvForgetPassword;

    View tvRegister;

    View rlSavePassword;

    View rlDismiss;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of dereferencing views that were already nulled.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target.et_login_username = null;
      this.target.et_login_password = null;
      this.target.iv_login_save_password = null;
      this.btnLogin.setOnClickListener(null);
      this.btnLogin = null;
      this.tvForgetPassword.setOnClickListener(null);
      this.tvForgetPassword = null;
      this.tvRegister.setOnClickListener(null);
      this.tvRegister = null;
      this.rlSavePassword.setOnClickListener(null);
      this.rlSavePassword = null;
      this.rlDismiss.setOnClickListener(null);
      this.rlDismiss = null;
      // Clearing the target last releases the activity and arms the guard at the top of unbind.
      this.target = null;
    }
  }
}
