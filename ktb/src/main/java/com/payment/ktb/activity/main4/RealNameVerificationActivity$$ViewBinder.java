/*
 * Binds the real-name verification screen's views to the activity's fields and routes clicks on
 * them to its cliceEvent method. bind looks up each view by id in the source, assigns the typed
 * view to the matching field on the target, and records every clickable view in an InnerUnbinder.
 * Each click target gets a debouncing listener that forwards the clicked view to cliceEvent. Three
 * example image views are click targets only and have no field. The activity must have set its
 * content view before bind runs, or the required lookups fail.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class RealNameVerificationActivity$$ViewBinder<T extends RealNameVerificationActivity>
    implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order: the three photo views, the two text inputs, the two status
   * labels, the submit button, and then the three example views. It returns the unbinder that
   * holds the click targets.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click target can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the quoted description, when the id is not in the source. The
    // same view object is then cast into the field and used as the click target.
    view = finder.findRequiredView(source, R.id.iv_realnameverification_idcard_front, "field 'iv_realnameverification_idcard_front' and method 'cliceEvent'");
    target.iv_realnameverification_idcard_front = finder.castView(view, R.id.iv_realnameverification_idcard_front, "field 'iv_realnameverification_idcard_front'");
    unbinder.frontView = view;
    // DebouncingOnClickListener keeps rapid repeated taps from each running cliceEvent. All eight
    // click targets share the one handler, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliceEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_realnameverification_idcard_background, "field 'iv_realnameverification_idcard_background' and method 'cliceEvent'");
    target.iv_realnameverification_idcard_background = finder.castView(view, R.id.iv_realnameverification_idcard_background, "field 'iv_realnameverification_idcard_background'");
    unbinder.backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliceEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_realnameverification_idcard_halfbodypicture, "field 'iv_realnameverification_idcard_halfbodypicture' and method 'cliceEvent'");
    target.iv_realnameverification_idcard_halfbodypicture = finder.castView(view, R.id.iv_realnameverification_idcard_halfbodypicture, "field 'iv_realnameverification_idcard_halfbodypicture'");
    unbinder.halfBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliceEvent(v);
      }
    });
    // These four views are fields only and get no click listener. Lookup and cast happen in a
    // single expression.
    target.et_realnameverfication_useraccount = finder.castView((View) finder.findRequiredView(source, R.id.et_realnameverfication_useraccount, "field 'et_realnameverfication_useraccount'"), R.id.et_realnameverfication_useraccount, "field 'et_realnameverfication_useraccount'");
    target.et_realnameverfication_usercert = finder.castView((View) finder.findRequiredView(source, R.id.et_realnameverfication_usercert, "field 'et_realnameverfication_usercert'"), R.id.et_realnameverfication_usercert, "field 'et_realnameverfication_usercert'");
    target.tv_realnameverification_status = finder.castView((View) finder.findRequiredView(source, R.id.tv_realnameverification_status, "field 'tv_realnameverification_status'"), R.id.tv_realnameverification_status, "field 'tv_realnameverification_status'");
    target.tv_realnameverification_failreason = finder.castView((View) finder.findRequiredView(source, R.id.tv_realnameverification_failreason, "field 'tv_realnameverification_failreason'"), R.id.tv_realnameverification_failreason, "field 'tv_realnameverification_failreason'");
    view = finder.findRequiredView(source, R.id.btn_realnameverification_submit, "field 'btn_realnameverification_submit' and method 'cliceEvent'");
    target.btn_realnameverification_submit = finder.castView(view, R.id.btn_realnameverification_submit, "field 'btn_realnameverification_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliceEvent(v);
      }
    });
    // The example view is found only to attach a click listener. No field on the target receives
    // it.
    view = finder.findRequiredView(source, R.id.iv_realnameverification_idcard_frontexample, "method 'cliceEvent'");
    unbinder.frontExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliceEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_realnameverification_idcard_backgroundexample, "method 'cliceEvent'");
    unbinder.backgroundExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliceEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_realnameverification_idcard_halfbodypictureexample, "method 'cliceEvent'");
    unbinder.halfBodyExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cliceEvent(v);
      }
    });
    return unbinder;
  }
  
  /**
   * Kept as a separate protected method so that the unbinder type can be supplied by overriding
   * it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
  
  /**
   * Holds the target and every view that bind attached a click listener to.
   */
  protected static class InnerUnbinder<T extends RealNameVerificationActivity> implements Unbinder {
    private T target;
    
    View frontView;
    
    View backgroundView;
    
    View halfBodyView;
    
    View submitView;
    
    View frontExampleView;
    
    View backgroundExampleView;
    
    View halfBodyExampleView;
    
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only drops the target reference. The activity's view fields and the click listeners set in
     * bind stay as they are.
     */
    @Override
    public void unbind() {
      target = null;
    }
  }
}
