/*
 * Generated ButterKnife binder for VIPCreditCardActivity. bind finds the obtain button, the title
 * and detail text views and the agreement check box, and stores them on the target. It gives the
 * obtain button, the protocol link and the detail link one debouncing listener each, and every
 * listener forwards to target.clickEvent. The three clickable views are kept on the InnerUnbinder,
 * whose unbind only nulls its target.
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

public class VIPCreditCardActivity$$ViewBinder<T extends VIPCreditCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The obtain button is both a bound field and a click source, so a single lookup serves both.
    // Its description therefore names the field and the method for any not-found error.
    view = (View) finder.findRequiredView(source, R.id.btn_vipcreditcard_obtain, "field 'btn_vipcreditcard_obtain' and method 'clickEvent'");
    target.btn_vipcreditcard_obtain = finder.castView(view, R.id.btn_vipcreditcard_obtain, "field 'btn_vipcreditcard_obtain'");
    unbinder.obtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tv_vipcreditcard_vipTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_vipcreditcard_vipTitle, "field 'tv_vipcreditcard_vipTitle'"), R.id.tv_vipcreditcard_vipTitle, "field 'tv_vipcreditcard_vipTitle'");
    target.tv_vipcreditcard_vipDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_vipcreditcard_vipDetail, "field 'tv_vipcreditcard_vipDetail'"), R.id.tv_vipcreditcard_vipDetail, "field 'tv_vipcreditcard_vipDetail'");
    target.cb_vipcreditactivity_aggress = finder.castView((View) finder.findRequiredView(source, R.id.cb_vipcreditactivity_aggress, "field 'cb_vipcreditactivity_aggress'"), R.id.cb_vipcreditactivity_aggress, "field 'cb_vipcreditactivity_aggress'");
    // The protocol and detail links are click sources only. No target field receives them, so only
    // the unbinder holds them.
    view = (View) finder.findRequiredView(source, R.id.tv_vipcreditactivity_protocol, "method 'clickEvent'");
    unbinder.protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_vipcreditcard_vipDetail_detail, "method 'clickEvent'");
    unbinder.detailView = view;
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

  /**
   * Holds the target until unbind is called. The recorded views are assigned during bind and are
   * left untouched by unbind.
   */
  protected static class InnerUnbinder<T extends VIPCreditCardActivity> implements Unbinder {
    private T target;

    View obtainView;

    View protocolView;

    View detailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
