/*
 * Binds the order confirmation screen's views to the activity's fields and sends clicks on three
 * of them to clickEvent. bind looks up every view, fills the fields, attaches a listener to each
 * clickable view and returns an InnerUnbinder. The InnerUnbinder records the target and the three
 * clickable views, so that unbind can later remove the listeners and null the fields. unbind only
 * works after bind has run, and only its first call does anything.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * Connects the layout views to the activity's fields and routes clicks on the three clickable
 * views to clickEvent. The view ids must match the case labels in clickEvent.
 */
public class OrderConfirmNoBindCardActivity$$ViewBinder<T extends OrderConfirmNoBindCardActivity> implements ViewBinder<T> {

  /**
   * Each lookup fails with an error if the id is absent from the source, or if the view is not of
   * the cast type. The description string names the field or method that needed the view, for that
   * error message.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The obtain-code button is both a bound field and a click target. It is looked up once and
    // the same view is used for both.
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmnobindcard_obtaincode, "field \'btn_orderconfirmnobindcard_obtaincode\' and method \'clickEvent\'");
    // The cast targets the field's declared type, Button. A view of another type under this id
    // makes the cast fail here, not later when the field is used.
    target.btn_orderconfirmnobindcard_obtaincode = (Button) finder.castView(view, R.id.btn_orderconfirmnobindcard_obtaincode, "field \'btn_orderconfirmnobindcard_obtaincode\'");
    // Kept on the unbinder so that unbind can detach this view's listener.
    unbinder.obtainCodeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched. This keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, and clickEvent chooses its action by switching
        // on that view's id.
        target.clickEvent(p0);
      }
    });
    // The text views and edit texts from here on are fields only and get no listeners, so unbind
    // only needs to null them.
    target.tv_orderconfirmnobindcard_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmnobindcard_amount, "field \'tv_orderconfirmnobindcard_amount\'"), R.id.tv_orderconfirmnobindcard_amount, "field \'tv_orderconfirmnobindcard_amount\'");
    target.et_orderconfirmnobindcard_accountName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmnobindcard_accountName, "field \'et_orderconfirmnobindcard_accountName\'"), R.id.et_orderconfirmnobindcard_accountName, "field \'et_orderconfirmnobindcard_accountName\'");
    target.et_orderconfirmnobindcard_usercert = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmnobindcard_usercert, "field \'et_orderconfirmnobindcard_usercert\'"), R.id.et_orderconfirmnobindcard_usercert, "field \'et_orderconfirmnobindcard_usercert\'");
    target.tv_orderconfirmnobindcard_bankname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmnobindcard_bankname, "field \'tv_orderconfirmnobindcard_bankname\'"), R.id.tv_orderconfirmnobindcard_bankname, "field \'tv_orderconfirmnobindcard_bankname\'");
    target.tv_orderconfirmnobindcard_cardno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmnobindcard_cardno, "field \'tv_orderconfirmnobindcard_cardno\'"), R.id.tv_orderconfirmnobindcard_cardno, "field \'tv_orderconfirmnobindcard_cardno\'");
    target.et_orderconfirmnobindcard_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmnobindcard_phone, "field \'et_orderconfirmnobindcard_phone\'"), R.id.et_orderconfirmnobindcard_phone, "field \'et_orderconfirmnobindcard_phone\'");
    target.et_orderconfirmnobindcard_cvv2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmnobindcard_cvv2, "field \'et_orderconfirmnobindcard_cvv2\'"), R.id.et_orderconfirmnobindcard_cvv2, "field \'et_orderconfirmnobindcard_cvv2\'");
    target.et_orderconfirmnobindcard_cardyxq = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmnobindcard_cardyxq, "field \'et_orderconfirmnobindcard_cardyxq\'"), R.id.et_orderconfirmnobindcard_cardyxq, "field \'et_orderconfirmnobindcard_cardyxq\'");
    target.et_orderconfirmnobindcard_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmnobindcard_code, "field \'et_orderconfirmnobindcard_code\'"), R.id.et_orderconfirmnobindcard_code, "field \'et_orderconfirmnobindcard_code\'");
    // The confirm button and the delete-phone row have no fields. They are bound only for clicks.
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmnobindcard_confrim, "method \'clickEvent\'");
    // Recorded for the same reason as the obtain-code view, so that unbind can clear its listener.
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_orderconfirmnobindcard_deletephone, "method \'clickEvent\'");
    unbinder.deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The caller must keep this object, because it is the only handle that can undo these
    // bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a click listener. These are the references the
   * binder keeps after bind returns.
   */
  protected static class InnerUnbinder<T extends com.payment.ktb.activity.main1.OrderConfirmNoBindCardActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, and from then on the null value marks the unbinder as
     * spent.
     */
    private T target;

    View obtainCodeView;

    View confirmView;

    View deletePhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Returning early makes repeat calls harmless. Without this check, a second call would
      // dereference view fields that are already null and throw a NullPointerException.
      if (target == null) return;
      // Each anonymous listener captures the target, so clearing the listeners stops the views
      // from holding a reference back to the activity.
      obtainCodeView.setOnClickListener(null);
      obtainCodeView = null;
      confirmView.setOnClickListener(null);
      confirmView = null;
      deletePhoneView.setOnClickListener(null);
      deletePhoneView = null;
      // Every field that bind assigns is cleared here, including the obtain-code button. A field
      // added to bind needs a matching line in this list.
      target.btn_orderconfirmnobindcard_obtaincode = null;
      target.tv_orderconfirmnobindcard_amount = null;
      target.et_orderconfirmnobindcard_accountName = null;
      target.et_orderconfirmnobindcard_usercert = null;
      target.tv_orderconfirmnobindcard_bankname = null;
      target.tv_orderconfirmnobindcard_cardno = null;
      target.et_orderconfirmnobindcard_phone = null;
      target.et_orderconfirmnobindcard_cvv2 = null;
      target.et_orderconfirmnobindcard_cardyxq = null;
      target.et_orderconfirmnobindcard_code = null;
      // Cleared last, so the guard above only takes effect once every reference has been released.
      target = null;
    }
  }
}
