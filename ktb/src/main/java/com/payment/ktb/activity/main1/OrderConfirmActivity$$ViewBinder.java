/*
 * Connects the order confirmation screen's layout views to the activity's fields, and routes three
 * clicks to its clickEvent method. bind finds each view by id in source, casts it to the field's
 * type and assigns it on the target. It attaches debounced listeners to the VIP button, the bank
 * card row and the confirm button, and stores those three views in the InnerUnbinder it returns.
 * That unbinder's unbind removes the listeners and nulls every bound field and its own references.
 * bind must run after the layout is set, because every lookup is required.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * Typed to OrderConfirmActivity or a subclass, so every field and the clickEvent method it touches
 * can be reached through t.
 */
public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T t, Object source) {
        // The unbinder is made first so each clickable view can be stored on it as soon as its
        // listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(t);
        // Each lookup is required: a missing view, or one of another type, stops binding with an
        // error that quotes the description string, so every id must exist in the inflated layout.
        t.et_orderconfirm_bankcardno = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_orderconfirm_bankcardno, "field 'et_orderconfirm_bankcardno'"), R.id.et_orderconfirm_bankcardno, "field 'et_orderconfirm_bankcardno'");
        t.tv_orderconfirm_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_amount, "field 'tv_orderconfirm_amount'"), R.id.tv_orderconfirm_amount, "field 'tv_orderconfirm_amount'");
        t.tv_orderconfirm_rateFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_rateFee, "field 'tv_orderconfirm_rateFee'"), R.id.tv_orderconfirm_rateFee, "field 'tv_orderconfirm_rateFee'");
        t.tv_orderconfirm_rateFeeNoDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_rateFeeNoDiscount, "field 'tv_orderconfirm_rateFeeNoDiscount'"), R.id.tv_orderconfirm_rateFeeNoDiscount, "field 'tv_orderconfirm_rateFeeNoDiscount'");
        t.tv_orderconfirm_vipDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_vipDiscount, "field 'tv_orderconfirm_vipDiscount'"), R.id.tv_orderconfirm_vipDiscount, "field 'tv_orderconfirm_vipDiscount'");
        // The VIP button is both a field and a click target, so its view is kept once and used for
        // the cast and the listener.
        View view = (View) finder.findRequiredView(source, R.id.btn_orderconfirm_vipdiscount, "field 'btn_orderconfirm_vipdiscount' and method 'clickEvent'");
        t.btn_orderconfirm_vipdiscount = (Button) finder.castView(view, R.id.btn_orderconfirm_vipdiscount, "field 'btn_orderconfirm_vipdiscount'");
        // The unbinder holds each view that got a listener.
        unbinder.vipDiscountButton = view;
        // Repeat clicks that arrive before the last one has been dispatched are dropped, so a
        // quick double tap runs clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same clickEvent, which tells them apart by the
                // clicked view's id.
                t.clickEvent(p0);
            }
        });
        // The remaining views are plain fields with no listener, so nothing about them is kept on
        // the unbinder.
        t.tv_orderconfirm_vouchersPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_vouchersPrice, "field 'tv_orderconfirm_vouchersPrice'"), R.id.tv_orderconfirm_vouchersPrice, "field 'tv_orderconfirm_vouchersPrice'");
        t.tv_orderconfirm_vouchersStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_vouchersStatus, "field 'tv_orderconfirm_vouchersStatus'"), R.id.tv_orderconfirm_vouchersStatus, "field 'tv_orderconfirm_vouchersStatus'");
        t.tv_orderconfirm_settleReal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_settleReal, "field 'tv_orderconfirm_settleReal'"), R.id.tv_orderconfirm_settleReal, "field 'tv_orderconfirm_settleReal'");
        t.tv_orderconfirm_vipDiscountName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_vipDiscountName, "field 'tv_orderconfirm_vipDiscountName'"), R.id.tv_orderconfirm_vipDiscountName, "field 'tv_orderconfirm_vipDiscountName'");
        t.tv_orderconfirm_creditcardname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderconfirm_creditcardname, "field 'tv_orderconfirm_creditcardname'"), R.id.tv_orderconfirm_creditcardname, "field 'tv_orderconfirm_creditcardname'");
        t.ll_orderconfirm_cardwrapdiscount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_orderconfirm_cardwrapdiscount, "field 'll_orderconfirm_cardwrapdiscount'"), R.id.ll_orderconfirm_cardwrapdiscount, "field 'll_orderconfirm_cardwrapdiscount'");
        // The bank card row has no field in the activity; it is bound only for its click.
        View view2 = (View) finder.findRequiredView(source, R.id.rl_orderconfirm_bankcard, "method 'clickEvent'");
        unbinder.bankCardView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.clickEvent(p0);
            }
        });
        // The confirm button also has no field; its click runs the card number checks in
        // clickEvent.
        View view3 = (View) finder.findRequiredView(source, R.id.btn_orderconfirm_confirm, "method 'clickEvent'");
        unbinder.confirmButton = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.clickEvent(p0);
            }
        });
        // The caller keeps this unbinder; until unbind runs, the listeners' anonymous classes
        // still hold t.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T t) {
        // The default gives a plain InnerUnbinder holding t, with no clickable views recorded yet.
        return new InnerUnbinder<>(t);
    }

    /**
     * Keeps the target and the three clickable views that bind sets.
     */
    protected static class InnerUnbinder<T extends OrderConfirmActivity> implements Unbinder {
        /**
         * Cleared at the end of unbind; null marks the unbinder as spent.
         */
        private T target;
        /**
         * Package-private so bind can fill in these three directly after creating the unbinder.
         */
        View vipDiscountButton;
        View bankCardView;
        View confirmButton;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

    @Override
    public void unbind() {
      T t = target;
      // A second call returns here because target is nulled last; without this guard it would fail
      // on the view fields already cleared.
      if (t == null) return;
      // Listeners are removed before the references are dropped, since afterwards the views could
      // no longer be reached from here.
      vipDiscountButton.setOnClickListener(null);
      vipDiscountButton = null;
      bankCardView.setOnClickListener(null);
      bankCardView = null;
      confirmButton.setOnClickListener(null);
      confirmButton = null;
      // After this, any use of these fields in the activity, such as the card number watcher or
      // clickEvent, would meet null.
      t.et_orderconfirm_bankcardno = null;
      t.tv_orderconfirm_amount = null;
      t.tv_orderconfirm_rateFee = null;
      t.tv_orderconfirm_rateFeeNoDiscount = null;
      t.tv_orderconfirm_vipDiscount = null;
      t.btn_orderconfirm_vipdiscount = null;
      t.tv_orderconfirm_vouchersPrice = null;
      t.tv_orderconfirm_vouchersStatus = null;
      t.tv_orderconfirm_settleReal = null;
      t.tv_orderconfirm_vipDiscountName = null;
      t.tv_orderconfirm_creditcardname = null;
      t.ll_orderconfirm_cardwrapdiscount = null;
      target = null;
    }
    }
}
