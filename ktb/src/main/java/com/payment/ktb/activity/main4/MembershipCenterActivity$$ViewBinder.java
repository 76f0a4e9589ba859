/*
 * Connects a MembershipCenterActivity to its layout. bind looks up five text views, the list and
 * the confirm button, and stores them in the activity's fields. It sends clicks on the confirm
 * button and on the picc and rate rows to the activity's clickEvent, and keeps each of those three
 * views in an InnerUnbinder, which it returns. Calling unbind on that object removes the three
 * listeners and sets every bound field back to null, so the views are reachable through the
 * activity only between the two calls.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class MembershipCenterActivity$$ViewBinder<T extends MembershipCenterActivity> implements ViewBinder<T>  {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, so each view that gets a listener can be recorded in it as soon as it is
    // found.
    InnerUnbinder unbinder = createUnbinder(target);
    // Reused for each click target in turn. Each later lookup overwrites it only after the
    // previous view has been stored in the unbinder.
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails if the view is not a TextView. A layout change therefore shows up at bind
    // time rather than as a null field later.
    target.tv_membershipcenter_amount = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_membershipcenter_amount, "field 'tv_membershipcenter_amount'"), 
        R.id.tv_membershipcenter_amount, "field 'tv_membershipcenter_amount'");
    target.tv_membershipcenter_vipRate = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_membershipcenter_vipRate, "field 'tv_membershipcenter_vipRate'"), 
        R.id.tv_membershipcenter_vipRate, "field 'tv_membershipcenter_vipRate'");
    target.tv_membershipcenter_birthdayCount = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_membershipcenter_birthdayCount, "field 'tv_membershipcenter_birthdayCount'"), 
        R.id.tv_membershipcenter_birthdayCount, "field 'tv_membershipcenter_birthdayCount'");
    target.tv_membershipcenter_vipnotes = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_membershipcenter_vipnotes, "field 'tv_membershipcenter_vipnotes'"), 
        R.id.tv_membershipcenter_vipnotes, "field 'tv_membershipcenter_vipnotes'");
    target.tv_membershipcenter_viptime = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_membershipcenter_viptime, "field 'tv_membershipcenter_viptime'"), 
        R.id.tv_membershipcenter_viptime, "field 'tv_membershipcenter_viptime'");
    target.lv_memershipcenter = (ListView) finder.castView(
        (View) finder.findRequiredView(source, R.id.lv_memershipcenter, "field 'lv_memershipcenter'"), 
        R.id.lv_memershipcenter, "field 'lv_memershipcenter'");
    // A single lookup serves both the button field and its click listener, so both refer to the
    // same view.
    view = (View) finder.findRequiredView(source, R.id.btn_membershipcenter_payment_confirm, "field 'btn_membershipcenter_payment_confirm' and method 'clickEvent'");
    target.btn_membershipcenter_payment_confirm = (Button) finder.castView(view, R.id.btn_membershipcenter_payment_confirm,
        "field 'btn_membershipcenter_payment_confirm'");
    unbinder.paymentConfirmView = view;
    // clickEvent tells the three targets apart by view id, so one method serves all of them.
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before they reach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    // The picc and rate rows have no field. They are looked up only to attach the listener.
    view = (View) finder.findRequiredView(source, R.id.rl_membershipcenter_picc, "method 'clickEvent'");
    unbinder.piccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_membershipcenter_rate, "method 'clickEvent'");
    unbinder.rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });
    return unbinder;
  }

  /**
   * bind gets its unbinder only through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target activity and each view that was given a click listener.
   */
  protected static class InnerUnbinder<T extends MembershipCenterActivity> implements Unbinder {

    /**
     * Set to null at the end of unbind, and checked at its start, so it also decides whether
     * unbind does any work.
     */
    private T activity;

    View piccView;

    View paymentConfirmView;

    View rateView;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public void unbind() {
      T target = activity;
      // On a second call activity is already null, so the method returns before touching the view
      // fields. Those fields are null by then and would otherwise throw NullPointerException.
      if (target == null) {
        return;
      }
      // The listeners are removed first, so the views no longer hold the anonymous listeners,
      // which refer to the target activity.
      paymentConfirmView.setOnClickListener(null);
      paymentConfirmView = null;
      piccView.setOnClickListener(null);
      piccView = null;
      rateView.setOnClickListener(null);
      rateView = null;
      target.tv_membershipcenter_amount = null;
      target.tv_membershipcenter_vipRate = null;
      target.tv_membershipcenter_birthdayCount = null;
      target.tv_membershipcenter_vipnotes = null;
      target.tv_membershipcenter_viptime = null;
      target.lv_memershipcenter = null;
      target.btn_membershipcenter_payment_confirm = null;
      // Cleared last, after all the target's fields have been reset through the local copy.
      activity = null;
    }
  }
}
