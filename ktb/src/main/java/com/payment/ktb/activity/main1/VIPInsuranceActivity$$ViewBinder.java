/*
 * Generated ButterKnife binder for VIPInsuranceActivity. bind finds the obtain button, the detail
 * and title text views and the agreement check box by their own ids and stores them on the target.
 * It attaches debouncing listeners to the obtain button and the protocol link that forward clicks
 * to target.clickEvent. The InnerUnbinder records those two clickable views, and its unbind only
 * clears the target.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class VIPInsuranceActivity$$ViewBinder<T extends VIPInsuranceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup of the obtain button serves both its field and its listener, which is why the
    // description names both.
    view = (View) finder.findRequiredView(source, R.id.btn_vipinsurance_obtain, "field 'btn_vipinsurance_obtain' and method 'clickEvent'");
    target.btn_vipinsurance_obtain = finder.castView(view, R.id.btn_vipinsurance_obtain, "field 'btn_vipinsurance_obtain'");
    unbinder.obtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Each required lookup fails with the quoted description if its id is missing from the source
    // layout.
    target.tv_vipinsurance_vipDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_vipinsurance_vipDetail, "field 'tv_vipinsurance_vipDetail'"), R.id.tv_vipinsurance_vipDetail, "field 'tv_vipinsurance_vipDetail'");
    target.tv_vipinsurance_vipTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_vipinsurance_vipTitle, "field 'tv_vipinsurance_vipTitle'"), R.id.tv_vipinsurance_vipTitle, "field 'tv_vipinsurance_vipTitle'");
    target.cb_vipinsuranceactivity_aggress = finder.castView((View) finder.findRequiredView(source, R.id.cb_vipinsuranceactivity_aggress, "field 'cb_vipinsuranceactivity_aggress'"), R.id.cb_vipinsuranceactivity_aggress, "field 'cb_vipinsuranceactivity_aggress'");
    // The protocol link is a click source only, so it is kept on the unbinder but assigned to no
    // target field.
    view = (View) finder.findRequiredView(source, R.id.tv_vipinsuranceactivity_protocol, "method 'clickEvent'");
    unbinder.protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends VIPInsuranceActivity> implements Unbinder {
    private T target;

    View obtainView;

    View protocolView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
