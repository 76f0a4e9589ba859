/*
 * Binds the payment activity's views to its fields and its click handler, and clears them again on
 * unbind. bind finds each required view in source and casts it into the target's field. For four
 * clickable views it installs a DebouncingOnClickListener that forwards to target.clickEvent, and
 * it keeps those views in an InnerUnbinder. After bind, unbind may run once: it nulls the fields,
 * detaches the listeners and makes any later call throw IllegalStateException.
 */
package com.payment.ktb.activity.main1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class NocardOrderSubmitBindActivity$$ViewBinder<T extends NocardOrderSubmitBindActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so the layout must contain every id
   * used below; the description strings are what that failure reports.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_nocardordersubmitbind_amount = finder.castView(
        finder.findRequiredView(source, R.id.tv_nocardordersubmitbind_amount, "field 'tv_nocardordersubmitbind_amount'"), R.id.tv_nocardordersubmitbind_amount, "field 'tv_nocardordersubmitbind_amount'");
    target.tv_nocardordersubmitbind_cardbank = finder.castView(
        finder.findRequiredView(source, R.id.tv_nocardordersubmitbind_cardbank, "field 'tv_nocardordersubmitbind_cardbank'"), R.id.tv_nocardordersubmitbind_cardbank, "field 'tv_nocardordersubmitbind_cardbank'");
    target.tv_nocardordersubmitbind_cardno = finder.castView(
        finder.findRequiredView(source, R.id.tv_nocardordersubmitbind_cardno, "field 'tv_nocardordersubmitbind_cardno'"), R.id.tv_nocardordersubmitbind_cardno, "field 'tv_nocardordersubmitbind_cardno'");
    target.et_nocardordersubmitbind_msgcode = finder.castView(
        finder.findRequiredView(source, R.id.et_nocardordersubmitbind_msgcode, "field 'et_nocardordersubmitbind_msgcode'"), R.id.et_nocardordersubmitbind_msgcode, "field 'et_nocardordersubmitbind_msgcode'");
    // This button is both a field and a click source, so the one found view is cast into the field
    // and also kept for the unbinder.
    View view = finder.findRequiredView(source, R.id.btn_nocardordersubmitbind_obtainmsgcode, "field 'btn_nocardordersubmitbind_obtainmsgcode' and method 'clickEvent'");
    target.btn_nocardordersubmitbind_obtainmsgcode = finder.castView(
        view, R.id.btn_nocardordersubmitbind_obtainmsgcode, "field 'btn_nocardordersubmitbind_obtainmsgcode'");
    // Kept so unbind can remove this listener later.
    unbinder.obtainCodeView = view;
    // Debouncing suppresses rapid repeat clicks, so one tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.cb_nocardordersubmitbind_protocol = finder.castView(
        finder.findRequiredView(source, R.id.cb_nocardordersubmitbind_protocol, "field 'cb_nocardordersubmitbind_protocol'"), R.id.cb_nocardordersubmitbind_protocol, "field 'cb_nocardordersubmitbind_protocol'");
    target.tv_nocardordersubmitbind_phone = finder.castView(
        finder.findRequiredView(source, R.id.tv_nocardordersubmitbind_phone, "field 'tv_nocardordersubmitbind_phone'"), R.id.tv_nocardordersubmitbind_phone, "field 'tv_nocardordersubmitbind_phone'");
    view = finder.findRequiredView(source, R.id.btn_nocardordersubmitbind_confirmpayd, "field 'btn_nocardordersubmitbind_confirmpayd' and method 'clickEvent'");
    target.btn_nocardordersubmitbind_confirmpayd = finder.castView(
        view, R.id.btn_nocardordersubmitbind_confirmpayd, "field 'btn_nocardordersubmitbind_confirmpayd'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The protocol text only gets a listener and fills no field in the activity, unlike the
    // checkbox whose id is similar.
    view = finder.findRequiredView(source, R.id.tv_nocardordersubmitbind_protocol, "method 'clickEvent'");
    unbinder.protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The switch-to-other-payment button is likewise listener-only, with no field to assign.
    view = finder.findRequiredView(source, R.id.btn_nocardordersubmitbind_tonobind, "method 'clickEvent'");
    unbinder.toNobindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four listener views so that unbind can reverse exactly what bind set
   * up.
   */
  protected static class InnerUnbinder<T extends NocardOrderSubmitBindActivity> implements Unbinder {
    private T target;

    View obtainCodeView;

    View confirmView;

    View protocolView;

    View toNobindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A null target marks an unbinder that is already cleared, so a second unbind fails fast
      // instead of touching views that are already null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tv_nocardordersubmitbind_amount = null;
      target.tv_nocardordersubmitbind_cardbank = null;
      target.tv_nocardordersubmitbind_cardno = null;
      target.et_nocardordersubmitbind_msgcode = null;
      target.btn_nocardordersubmitbind_obtainmsgcode = null;
      target.cb_nocardordersubmitbind_protocol = null;
      target.tv_nocardordersubmitbind_phone = null;
      target.btn_nocardordersubmitbind_confirmpayd = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // captures target and would keep the activity reachable from the view.
      obtainCodeView.setOnClickListener(null);
      obtainCodeView = null;
      confirmView.setOnClickListener(null);
      confirmView = null;
      protocolView.setOnClickListener(null);
      protocolView = null;
      toNobindView.setOnClickListener(null);
      toNobindView = null;

      // Nulling target last releases the activity and arms the check at the top of unbind.
      this.target = null;
    }
  }
}
