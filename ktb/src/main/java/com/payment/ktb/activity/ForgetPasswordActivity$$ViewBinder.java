/*
 * Wires ForgetPasswordActivity's layout to its fields and its click handler. bind looks up each
 * required view by id and casts it into the matching target field. It gives the code button, the
 * submit button and the delete-phone area a debounced listener that forwards the clicked view to
 * clickEvent. The returned unbinder keeps the three clickable views and the target, and unbind
 * drops only the target reference.
 */
package com.payment.ktb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

// Generated code from Butter Knife. Do not modify!
public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, so bind stops instead of leaving
   * a field null; the description string names the field in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_forgetpasswordactivity_phone = finder.castView(finder.findRequiredView(source, R.id.et_forgetpasswordactivity_phone, "field 'et_forgetpasswordactivity_phone'"), R.id.et_forgetpasswordactivity_phone, "field 'et_forgetpasswordactivity_phone'");
    target.et_forgetpasswordactivity_code = finder.castView(finder.findRequiredView(source, R.id.et_forgetpasswordactivity_code, "field 'et_forgetpasswordactivity_code'"), R.id.et_forgetpasswordactivity_code, "field 'et_forgetpasswordactivity_code'");
    target.et_forgetpasswordactivity_pass = finder.castView(finder.findRequiredView(source, R.id.et_forgetpasswordactivity_pass, "field 'et_forgetpasswordactivity_pass'"), R.id.et_forgetpasswordactivity_pass, "field 'et_forgetpasswordactivity_pass'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_forgetpasswordactivity_obtaincode, "field 'btn_forgetpasswordactivity_obtaincode' and method 'clickEvent'");
    target.btn_forgetpasswordactivity_obtaincode = finder.castView(view, R.id.btn_forgetpasswordactivity_obtaincode, "field 'btn_forgetpasswordactivity_obtaincode'");
    unbinder.obtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    // Submit and delete-phone get only a listener, because the activity declares no fields for
    // them; clickEvent tells the three sources apart by view id.
    view = finder.findRequiredView(source, R.id.btn_forgetpasswordactivity_submit, "method 'clickEvent'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_forgetpassword_deletephone, "method 'clickEvent'");
    unbinder.deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    View deletePhoneView;


    private T target;

    View submitView;

    View obtainCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }

  }
}
