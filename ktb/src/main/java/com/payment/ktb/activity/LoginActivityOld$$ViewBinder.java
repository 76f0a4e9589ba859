/*
 * Wires LoginActivityOld's views from a layout source and returns an unbinder that reverses the
 * wiring. bind looks up four views that only fill fields, plus five views that get a click
 * listener forwarding to the activity's click method. The QR-code image is in both groups, so it
 * is found once, cast into its field and also given a listener. Clickable views are kept on the
 * unbinder so unbind can detach their listeners, and the unbinder works only once.
 */
package com.payment.ktb.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class LoginActivityOld$$ViewBinder<T extends LoginActivityOld> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_loginactivity_username = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_loginactivity_username, "field 'et_loginactivity_username'"), R.id.et_loginactivity_username, "field 'et_loginactivity_username'");
    target.et_loginactivity_password = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_loginactivity_password, "field 'et_loginactivity_password'"), R.id.et_loginactivity_password, "field 'et_loginactivity_password'");
    target.cb_loginactivity_savepassword = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_loginactivity_savepassword, "field 'cb_loginactivity_savepassword'"), R.id.cb_loginactivity_savepassword, "field 'cb_loginactivity_savepassword'");
    // The description names both the field and the method, so a missing view reports both uses;
    // the single lookup result is reused for the cast and for the listener.
    View view = (View) finder.findRequiredView(source, R.id.iv_login_qrcode, "field 'iv_login_qrcode' and method 'click'");
    target.iv_login_qrcode = (ImageView) finder.castView(view, R.id.iv_login_qrcode, "field 'iv_login_qrcode'");
    // The unbinder keeps its own reference to this view so it can remove the listener while
    // clearing the activity field.
    unbinder.qrcodeView = view;
    // Each listener forwards to the same click method, which branches on the view id; the
    // debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_login_pass = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_login_pass, "field 'iv_login_pass'"), R.id.iv_login_pass, "field 'iv_login_pass'");
    view = (View) finder.findRequiredView(source, R.id.btn_loginactivity_login, "method 'click'");
    unbinder.btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_loginactivity_forgetpassword, "method 'click'");
    unbinder.tvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_loginactivity_register, "method 'click'");
    unbinder.tvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_login_eyes, "method 'click'");
    unbinder.llEyes = view;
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
   * Keeps the activity and the five clickable views; bind fills the package-visible view fields
   * directly.
   */
  protected static class InnerUnbinder<T extends LoginActivityOld> implements Unbinder {
    View qrcodeView;

    View btnLogin;

    View tvForgetPassword;

    View tvRegister;

    View llEyes;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public void unbind() {
      // A second call throws, because the first one nulls the target along with every view
      // reference.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target.et_loginactivity_username = null;
      this.target.et_loginactivity_password = null;
      this.target.cb_loginactivity_savepassword = null;
      // The QR-code view loses its listener through the unbinder's reference before both its
      // references are cleared.
      this.qrcodeView.setOnClickListener(null);
      this.target.iv_login_qrcode = null;
      this.qrcodeView = null;
      this.target.iv_login_pass = null;
      this.btnLogin.setOnClickListener(null);
      this.btnLogin = null;
      this.tvForgetPassword.setOnClickListener(null);
      this.tvForgetPassword = null;
      this.tvRegister.setOnClickListener(null);
      this.tvRegister = null;
      this.llEyes.setOnClickListener(null);
      this.llEyes = null;
      this.target = null;
    }
  }
}
