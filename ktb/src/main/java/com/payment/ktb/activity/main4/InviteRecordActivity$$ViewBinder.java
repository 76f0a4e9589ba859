/*
 * Binds an InviteRecordActivity's five view fields to views found by id in the given source, and
 * routes clicks on the has-charge text and the exchange button to the activity's clickEvent. bind
 * fills the fields and returns an InnerUnbinder that keeps the target and both clickable views, so
 * a later unbind can null the fields and detach the listeners.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class InviteRecordActivity$$ViewBinder<T extends InviteRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, citing the description string, when the id is absent, so every id
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_inviterecord_notes, "field 'tv_inviterecord_notes'");
    target.tv_inviterecord_notes = finder.castView(view, R.id.tv_inviterecord_notes, "field 'tv_inviterecord_notes'");
    view = finder.findRequiredView(source, R.id.tv_inviterecord_hascharge, "field 'tv_inviterecord_hascharge' and method 'clickEvent'");
    target.tv_inviterecord_hascharge = finder.castView(view, R.id.tv_inviterecord_hascharge, "field 'tv_inviterecord_hascharge'");
    // Kept so unbind can remove this view's click listener later.
    unbinder.hasChargeView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the view to
    // clickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_inviterecord_exchange, "field 'btn_inviterecord_exchange' and method 'clickEvent'");
    target.btn_inviterecord_exchange = finder.castView(view, R.id.btn_inviterecord_exchange, "field 'btn_inviterecord_exchange'");
    unbinder.exchangeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_inviterecord, "field 'lv_inviterecord'");
    target.lv_inviterecord = finder.castView(view, R.id.lv_inviterecord, "field 'lv_inviterecord'");
    view = finder.findRequiredView(source, R.id.rl_inviterecord_nochargedhead, "field 'rl_inviterecord_nochargedhead'");
    target.rl_inviterecord_nochargedhead = finder.castView(view, R.id.rl_inviterecord_nochargedhead, "field 'rl_inviterecord_nochargedhead'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InviteRecordActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which is how a second unbind call is detected and
     * rejected.
     */
    private T target;

    View hasChargeView;

    View exchangeButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tv_inviterecord_notes = null;
      target.tv_inviterecord_hascharge = null;
      target.btn_inviterecord_exchange = null;
      target.lv_inviterecord = null;
      target.rl_inviterecord_nochargedhead = null;

      // Clearing the listeners drops the anonymous classes' references back to the activity.
      hasChargeView.setOnClickListener(null);
      hasChargeView = null;
      exchangeButton.setOnClickListener(null);
      exchangeButton = null;

      target = null;
    }
  }
}
