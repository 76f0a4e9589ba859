/*
 * Connects AddSettleBankCardDetailActivity's four card TextViews, its card ImageView and its
 * change button to the views inside a source object, using a Finder for the lookups and casts.
 * bind finds each required view by resource id and casts it into the matching field on the target.
 * It then gives the change button a debouncing click listener that forwards clicks to the target's
 * clickEvent. It returns an InnerUnbinder holding the target and the button view, and unbind
 * clears only the target reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class AddSettleBankCardDetailActivity$$ViewBinder<T extends AddSettleBankCardDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is not found, and
    // castView uses it again if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_addsettlebankcarddetail_username, "field 'tv_addsettlebankcarddetail_username'");
    target.tv_addsettlebankcarddetail_username = finder.castView(view, R.id.tv_addsettlebankcarddetail_username, "field 'tv_addsettlebankcarddetail_username'");
    view = finder.findRequiredView(source, R.id.tv_addsettlebankcarddetail_cardno, "field 'tv_addsettlebankcarddetail_cardno'");
    target.tv_addsettlebankcarddetail_cardno = finder.castView(view, R.id.tv_addsettlebankcarddetail_cardno, "field 'tv_addsettlebankcarddetail_cardno'");
    view = finder.findRequiredView(source, R.id.tv_addsettlebankcarddetail_bankname, "field 'tv_addsettlebankcarddetail_bankname'");
    target.tv_addsettlebankcarddetail_bankname = finder.castView(view, R.id.tv_addsettlebankcarddetail_bankname, "field 'tv_addsettlebankcarddetail_bankname'");
    view = finder.findRequiredView(source, R.id.tv_addsettlebankcarddetail_branchbank, "field 'tv_addsettlebankcarddetail_branchbank'");
    target.tv_addsettlebankcarddetail_branchbank = finder.castView(view, R.id.tv_addsettlebankcarddetail_branchbank, "field 'tv_addsettlebankcarddetail_branchbank'");
    // The same cast path fills the ImageView field; the target field type decides what castView
    // returns.
    view = finder.findRequiredView(source, R.id.iv_addsettlebankcarddetail_card, "field 'iv_addsettlebankcarddetail_card'");
    target.iv_addsettlebankcarddetail_card = finder.castView(view, R.id.iv_addsettlebankcarddetail_card, "field 'iv_addsettlebankcarddetail_card'");
    // The button is kept only on the unbinder, not on the target, and each accepted click calls
    // clickEvent with the clicked view.
    view = finder.findRequiredView(source, R.id.btn_addsettlebankcarddetail_change, "method 'clickEvent'");
    unbinder.boundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddSettleBankCardDetailActivity> implements Unbinder {
    private T target;

    View boundView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
