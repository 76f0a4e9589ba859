/*
 * Binds the activity's four required input and label views from the given source and hooks two
 * clickable views to the activity's clickEvent handler, then returns an unbinder that holds those
 * two views. For each id, findRequiredView looks the view up in source and castView casts it to
 * the field's type; the quoted text names the field or method for the lookup's error message. Both
 * click listeners are DebouncingOnClickListener instances that forward to target.clickEvent(v), so
 * the activity tells the two clicks apart by view id.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderConfirmBuyMembershipActivity$$ViewBinder<T extends OrderConfirmBuyMembershipActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.et_orderconfirmbuymembership_bankcardno = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirmbuymembership_bankcardno, "field 'et_orderconfirmbuymembership_bankcardno'"), R.id.et_orderconfirmbuymembership_bankcardno, "field 'et_orderconfirmbuymembership_bankcardno'");
    target.tv_orderconfirmbuymembership_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmbuymembership_amount, "field 'tv_orderconfirmbuymembership_amount'"), R.id.tv_orderconfirmbuymembership_amount, "field 'tv_orderconfirmbuymembership_amount'");
    target.tv_orderconfirmbuymembership_creditcardname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmbuymembership_creditcardname, "field 'tv_orderconfirmbuymembership_creditcardname'"), R.id.tv_orderconfirmbuymembership_creditcardname, "field 'tv_orderconfirmbuymembership_creditcardname'");
    target.tv_orderconfirmbuymembership_ordertype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirmbuymembership_ordertype, "field 'tv_orderconfirmbuymembership_ordertype'"), R.id.tv_orderconfirmbuymembership_ordertype, "field 'tv_orderconfirmbuymembership_ordertype'");
    // The one local view is reused for each click target, and each is stored in the unbinder
    // before its listener is set.
    view = (View) finder.findRequiredView(source, R.id.rl_orderconfirmbuymembership_bankcard, "method 'clickEvent'");
    unbinder.bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_orderconfirmbuymembership_confirm, "method 'clickEvent'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    return unbinder;
  }

  /**
   * bind calls this before any lookup, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and the two click views from bind until unbind is called.
   */
  protected static class InnerUnbinder<T extends OrderConfirmBuyMembershipActivity> implements Unbinder {
    private T target;

    View bankCardView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Dropping the reference lets the activity be collected even while this unbinder object is
      // still held.
      target = null;
    }
  }
}
