/*
 * Binds a ModifyPasswordActivity to its layout. The two password fields and the check icon go into
 * the activity's fields, and clicks on the icon, the forget link and the confirm button are sent
 * to clickEvent. The three clickable views are kept in the InnerUnbinder that bind returns. Its
 * unbind only drops the activity reference and leaves the bound fields and the listeners in place.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ViewBinder<T>  {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView fail at bind time if the id is missing from the layout or the
    // view is not an EditText.
    target.et_modifypassword_oldpass = (EditText) finder.castView(
        (View) finder.findRequiredView(source, R.id.et_modifypassword_oldpass, "field 'et_modifypassword_oldpass'"), 
        R.id.et_modifypassword_oldpass, "field 'et_modifypassword_oldpass'");
    target.et_modifypassword_newpass = (EditText) finder.castView(
        (View) finder.findRequiredView(source, R.id.et_modifypassword_newpass, "field 'et_modifypassword_newpass'"), 
        R.id.et_modifypassword_newpass, "field 'et_modifypassword_newpass'");
    // The check icon is both a bound field and a click target, so one lookup feeds both.
    view = (View) finder.findRequiredView(source, R.id.iv_modifypass_newpasscheck, "field 'iv_modifypass_newpasscheck' and method 'clickEvent'");
    target.iv_modifypass_newpasscheck = (ImageView) finder.castView(view, R.id.iv_modifypass_newpasscheck,
        "field 'iv_modifypass_newpasscheck'");
    unbinder.newPassCheckView = view;
    // The listener calls back into target, so the view refers to the activity for as long as the
    // listener stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    // The forget link has no field. It is looked up only to attach the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_modifypassword_forget, "method 'clickEvent'");
    unbinder.forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    // The confirm button has no field. Its listener alone routes to clickEvent.
    view = (View) finder.findRequiredView(source, R.id.btn_modifypassword_cofirm, "method 'clickEvent'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    return unbinder;
  }

  /**
   * bind obtains its unbinder only through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target activity and the three views that were given click listeners.
   */
  protected static class InnerUnbinder<T extends ModifyPasswordActivity> implements Unbinder {

    private T activity;

    View newPassCheckView;

    View forgetView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public void unbind() {
      // Calling it again is harmless, because it only writes null again.
      activity = null;
    }
  }
}
