/*
 * Connects ActivationActivity's view fields to the inflated layout and routes its clicks. bind
 * looks up each required view by id in source, casts it to the field's declared type and stores it
 * on target. Three of those views also get a debouncing click listener that forwards to
 * target.clickEvent, so one handler method serves the SMS button, the confirm button and the
 * protocol link. The returned InnerUnbinder keeps the target and the three clickable views, and
 * its unbind clears only the target reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ActivationActivity$$ViewBinder<T extends ActivationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView raises an error naming the quoted field when the id is not in the layout,
    // so a renamed id fails at bind time instead of leaving a null field.
    target.tv_activation_amount = finder.castView(finder.findRequiredView(source, R.id.tv_activation_amount, "field 'tv_activation_amount'"), R.id.tv_activation_amount, "field 'tv_activation_amount'");
    target.tv_activation_cardbank = finder.castView(finder.findRequiredView(source, R.id.tv_activation_cardbank, "field 'tv_activation_cardbank'"), R.id.tv_activation_cardbank, "field 'tv_activation_cardbank'");
    target.tv_activation_cardno = finder.castView(finder.findRequiredView(source, R.id.tv_activation_cardno, "field 'tv_activation_cardno'"), R.id.tv_activation_cardno, "field 'tv_activation_cardno'");
    target.cb_activation_protocol = finder.castView(finder.findRequiredView(source, R.id.cb_activation_protocol, "field 'cb_activation_protocol'"), R.id.cb_activation_protocol, "field 'cb_activation_protocol'");
    target.tv_activation_name = finder.castView(finder.findRequiredView(source, R.id.tv_activation_name, "field 'tv_activation_name'"), R.id.tv_activation_name, "field 'tv_activation_name'");
    target.tv_activation_cert = finder.castView(finder.findRequiredView(source, R.id.tv_activation_cert, "field 'tv_activation_cert'"), R.id.tv_activation_cert, "field 'tv_activation_cert'");
    target.et_activation_yxq = finder.castView(finder.findRequiredView(source, R.id.et_activation_yxq, "field 'et_activation_yxq'"), R.id.et_activation_yxq, "field 'et_activation_yxq'");
    target.et_activation_cvv2 = finder.castView(finder.findRequiredView(source, R.id.et_activation_cvv2, "field 'et_activation_cvv2'"), R.id.et_activation_cvv2, "field 'et_activation_cvv2'");
    target.et_activation_phone = finder.castView(finder.findRequiredView(source, R.id.et_activation_phone, "field 'et_activation_phone'"), R.id.et_activation_phone, "field 'et_activation_phone'");
    target.et_activation_msgcode = finder.castView(finder.findRequiredView(source, R.id.et_activation_msgcode, "field 'et_activation_msgcode'"), R.id.et_activation_msgcode, "field 'et_activation_msgcode'");
    View view;
    // This view is both stored as a field and given a listener, so the description used if the
    // lookup fails names both.
    view = finder.findRequiredView(source, R.id.btn_activation_obtainmsgcode, "field 'btn_activation_obtainmsgcode' and method 'clickEvent'");
    target.btn_activation_obtainmsgcode = finder.castView(view, R.id.btn_activation_obtainmsgcode, "field 'btn_activation_obtainmsgcode'");
    unbinder.obtainCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The confirm button has no field on the activity and is looked up only to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_activation_confirmpayd, "method 'clickEvent'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activation_protocol, "method 'clickEvent'");
    unbinder.protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    return unbinder;
  }

  /**
   * This is a separate protected method so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ActivationActivity> implements Unbinder {
    private T target;

    View obtainCodeView;

    View confirmView;

    View protocolView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Only the target reference is dropped; the found views and their listeners stay as they
      // are.
      target = null;
    }


  }
}
