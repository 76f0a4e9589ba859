/*
 * Wires the order confirmation screen to its layout for ButterKnife. bind finds each required view
 * by id in the source, casts it and stores it in the activity's fields, and routes clicks on four
 * views to the activity's clickEvent. Those four views are also recorded in an InnerUnbinder,
 * which bind returns. Calling its unbind clears the activity's fields and detaches the listeners,
 * so unbind depends on bind having run first.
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

public class OrderConfirmBindCardActivity$$ViewBinder<T extends OrderConfirmBindCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded as soon as it is found.
    // A subclass can override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error raised when the id is missing or the view has
    // the wrong type, so a bad layout fails here at bind time rather than later with a null field.
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmbindcard_obtaincode, "field 'btn_orderconfirmbindcard_obtaincode' and method 'clickEvent'");
    target.btn_orderconfirmbindcard_obtaincode = (Button) finder.castView(view, R.id.btn_orderconfirmbindcard_obtaincode, "field 'btn_orderconfirmbindcard_obtaincode'");
    unbinder.obtainCodeView = view;
    // DebouncingOnClickListener lets only the first of rapid repeated clicks through. doClick then
    // hands the view to clickEvent, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not recorded in the
    // unbinder.
    target.tv_orderconfirmbindcard_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmbindcard_amount, "field 'tv_orderconfirmbindcard_amount'"), R.id.tv_orderconfirmbindcard_amount, "field 'tv_orderconfirmbindcard_amount'");
    target.tv_orderconfirmbindcard_bankname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmbindcard_bankname, "field 'tv_orderconfirmbindcard_bankname'"), R.id.tv_orderconfirmbindcard_bankname, "field 'tv_orderconfirmbindcard_bankname'");
    target.tv_orderconfirmbindcard_cardno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmbindcard_cardno, "field 'tv_orderconfirmbindcard_cardno'"), R.id.tv_orderconfirmbindcard_cardno, "field 'tv_orderconfirmbindcard_cardno'");
    target.et_orderconfirmbindcard_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmbindcard_phone, "field 'et_orderconfirmbindcard_phone'"), R.id.et_orderconfirmbindcard_phone, "field 'et_orderconfirmbindcard_phone'");
    target.et_orderconfirmbindcard_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmbindcard_code, "field 'et_orderconfirmbindcard_code'"), R.id.et_orderconfirmbindcard_code, "field 'et_orderconfirmbindcard_code'");
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmbindcard_change, "field 'btn_orderconfirmbindcard_change' and method 'clickEvent'");
    target.btn_orderconfirmbindcard_change = (Button) finder.castView(view, R.id.btn_orderconfirmbindcard_change, "field 'btn_orderconfirmbindcard_change'");
    unbinder.changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The confirm button and the delete-phone area have no activity field, so the unbinder's
    // reference is the only way their listeners are removed later.
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmbindcard_confrim, "method 'clickEvent'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_orderconfirmbindcard_deletephone, "method 'clickEvent'");
    unbinder.deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    return unbinder;
  }
    
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
    
  /**
   * Holds the target plus the four views that got click listeners. The view fields are
   * package-private so bind can fill them in directly.
   */
  protected static class InnerUnbinder<T extends OrderConfirmBindCardActivity> implements Unbinder {
    private T target;
        
    View obtainCodeView;
        
    View changeView;
        
    View confirmView;
        
    View deletePhoneView;
        
    protected InnerUnbinder(T target) {
      this.target = target;
    }
      
    /**
     * Nulls the activity's seven view fields first. Then, for each of the four clickable views, it
     * removes the listener and drops the reference so nothing still points at the activity. Those
     * four fields are set only by bind, so unbind assumes a completed bind.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btn_orderconfirmbindcard_obtaincode = null;
      target.tv_orderconfirmbindcard_amount = null;
      target.tv_orderconfirmbindcard_bankname = null;
      target.tv_orderconfirmbindcard_cardno = null;
      target.et_orderconfirmbindcard_phone = null;
      target.et_orderconfirmbindcard_code = null;
      target.btn_orderconfirmbindcard_change = null;
      obtainCodeView.setOnClickListener(null);
      obtainCodeView = null;
      changeView.setOnClickListener(null);
      changeView = null;
      confirmView.setOnClickListener(null);
      confirmView = null;
      deletePhoneView.setOnClickListener(null);
      deletePhoneView = null;
    }
  }
}
