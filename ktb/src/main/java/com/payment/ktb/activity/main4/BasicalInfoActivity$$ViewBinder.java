/*
 * Binds the basic-info activity's layout views to its fields and sends their clicks to one
 * handler. bind looks up each required view in source, casts it and assigns it to the target's
 * field. For the three picture views, the confirm button and the three sample buttons, it attaches
 * a debouncing listener that calls clickEvent with the clicked view. It returns an InnerUnbinder
 * that holds the target and the seven clickable views.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class BasicalInfoActivity$$ViewBinder<T extends BasicalInfoActivity> implements ViewBinder<T> {
  /**
   * Must run after the target's content view is set. Each lookup passes a description naming the
   * field or method it serves, and under ButterKnife's contract findRequiredView reports that
   * description when the id is absent from source.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_basicalinfo_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_basicalinfo_name, "field 'et_basicalinfo_name'"), R.id.et_basicalinfo_name, "field 'et_basicalinfo_name'");
    target.et_basicalinfo_identification = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_basicalinfo_identification, "field 'et_basicalinfo_identification'"), R.id.et_basicalinfo_identification, "field 'et_basicalinfo_identification'");
    target.tv_basicalinfo_notes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_basicalinfo_notes, "field 'tv_basicalinfo_notes'"), R.id.tv_basicalinfo_notes, "field 'tv_basicalinfo_notes'");
    // One lookup serves both the field cast and the listener, so the same View instance is stored
    // on the unbinder and receives the click handler.
    View view = (View) finder.findRequiredView(source, R.id.iv_basicalinfo_pic1, "field 'iv_basicalinfo_pic1' and method 'clickEvent'");
    target.iv_basicalinfo_pic1 = (ImageView) finder.castView(view, R.id.iv_basicalinfo_pic1, "field 'iv_basicalinfo_pic1'");
    unbinder.pic1View = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick, so clickEvent runs once
    // per accepted tap; target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_basicalinfo_pic2, "field 'iv_basicalinfo_pic2' and method 'clickEvent'");
    target.iv_basicalinfo_pic2 = (ImageView) finder.castView(view, R.id.iv_basicalinfo_pic2, "field 'iv_basicalinfo_pic2'");
    unbinder.pic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_basicalinfo_pic4, "field 'iv_basicalinfo_pic4' and method 'clickEvent'");
    target.iv_basicalinfo_pic4 = (ImageView) finder.castView(view, R.id.iv_basicalinfo_pic4, "field 'iv_basicalinfo_pic4'");
    unbinder.pic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_basicalinfo_confirm, "field 'btn_basicalinfo_confirm' and method 'clickEvent'");
    target.btn_basicalinfo_confirm = (Button) finder.castView(view, R.id.btn_basicalinfo_confirm, "field 'btn_basicalinfo_confirm'");
    unbinder.confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The three sample buttons have no field on the target; they are looked up only to attach the
    // click handler and are kept on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.btn_basicalinfo_pic1, "method 'clickEvent'");
    unbinder.pic1SampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_basicalinfo_pic2, "method 'clickEvent'");
    unbinder.pic2SampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_basicalinfo_pic4, "method 'clickEvent'");
    unbinder.pic4SampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The returned unbinder is the caller's handle for releasing the target reference.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a listener; unbind clears only the target
   * reference.
   */
  protected static class InnerUnbinder<T extends BasicalInfoActivity> implements Unbinder {
    private T target;

    View pic1View;

    View pic2View;

    View pic4View;

    View confirmButtonView;

    View pic1SampleView;

    View pic2SampleView;

    View pic4SampleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
