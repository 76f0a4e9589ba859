/*
 * Wires up RegisterActivity's views. bind looks up four text fields, the code button and two
 * status images by id and stores them on the target. It attaches a click listener that forwards to
 * target.clickEvent on the code button and on six other views. Those six views have no field on
 * the activity, so the returned unbinder keeps its own references to all seven clickable views.
 * unbind clears the target's fields, removes each listener and drops those references; it works
 * only once, after bind has finished.
 */
package com.payment.ktb.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_registeractivity_phone, "field 'et_registeractivity_phone'");
    target.et_registeractivity_phone = finder.castView(view, R.id.et_registeractivity_phone, "field 'et_registeractivity_phone'");
    view = finder.findRequiredView(source, R.id.et_registeractivity_code, "field 'et_registeractivity_code'");
    target.et_registeractivity_code = finder.castView(view, R.id.et_registeractivity_code, "field 'et_registeractivity_code'");
    view = finder.findRequiredView(source, R.id.et_registeractivity_pass, "field 'et_registeractivity_pass'");
    target.et_registeractivity_pass = finder.castView(view, R.id.et_registeractivity_pass, "field 'et_registeractivity_pass'");
    view = finder.findRequiredView(source, R.id.et_registeractivity_orgId, "field 'et_registeractivity_orgId'");
    target.et_registeractivity_orgId = finder.castView(view, R.id.et_registeractivity_orgId, "field 'et_registeractivity_orgId'");
    // This description names both the field and the method because the code button is the one view
    // bound both as a field and as a click target.
    view = finder.findRequiredView(source, R.id.btn_registeractivity_obtaincode, "field 'btn_registeractivity_obtaincode' and method 'clickEvent'");
    target.btn_registeractivity_obtaincode = finder.castView(view, R.id.btn_registeractivity_obtaincode, "field 'btn_registeractivity_obtaincode'");
    // completeView is the same view object just stored in target.btn_registeractivity_obtaincode.
    unbinder.completeView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same clickEvent, which tells the views apart by their id.
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_aggreprotocol, "field 'iv_register_aggreprotocol'");
    target.iv_register_aggreprotocol = finder.castView(view, R.id.iv_register_aggreprotocol, "field 'iv_register_aggreprotocol'");
    view = finder.findRequiredView(source, R.id.iv_register_passwordstatus, "field 'iv_register_passwordstatus'");
    target.iv_register_passwordstatus = finder.castView(view, R.id.iv_register_passwordstatus, "field 'iv_register_passwordstatus'");
    // From here on the views are bound only for clicks, so nothing is assigned to the target.
    view = finder.findRequiredView(source, R.id.btn_registeractivity_submit, "method 'clickEvent'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_protocol, "method 'clickEvent'");
    unbinder.protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_register_saveuserprotocol, "method 'clickEvent'");
    unbinder.saveProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_register_deletephone, "method 'clickEvent'");
    unbinder.deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_registeractivity_passwordvalid, "method 'clickEvent'");
    unbinder.passwordValidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register_phone, "method 'clickEvent'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    /**
     * These seven fields exist so unbind can detach the listeners. Each listener holds the target,
     * and a listener left on a view would keep the activity reachable.
     */
    View completeView;

    View submitView;

    View protocolView;

    View saveProtocolView;

    View deletePhoneView;

    View passwordValidView;

    View phoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind throws, because the first one nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.et_registeractivity_phone = null;
      target.et_registeractivity_code = null;
      target.et_registeractivity_pass = null;
      target.et_registeractivity_orgId = null;
      target.btn_registeractivity_obtaincode = null;
      target.iv_register_aggreprotocol = null;
      target.iv_register_passwordstatus = null;

      // The listener is removed before the reference is dropped; nulling the field alone would
      // leave the listener on the view.
      completeView.setOnClickListener(null);
      completeView = null;
      submitView.setOnClickListener(null);
      submitView = null;
      protocolView.setOnClickListener(null);
      protocolView = null;
      saveProtocolView.setOnClickListener(null);
      saveProtocolView = null;
      deletePhoneView.setOnClickListener(null);
      deletePhoneView = null;
      passwordValidView.setOnClickListener(null);
      passwordValidView = null;
      phoneView.setOnClickListener(null);
      phoneView = null;

      target = null;
    }
  }
}
