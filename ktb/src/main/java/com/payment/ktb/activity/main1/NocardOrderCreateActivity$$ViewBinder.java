/*
 * Connects NocardOrderCreateActivity's layout to its fields and its click handling. bind looks up
 * two TextViews and the zhifubao LinearLayout into the activity's fields. It then attaches a
 * debouncing click listener to fifteen views, three confirm rows and twelve keypad buttons, and
 * each listener forwards to the activity's single clickEvent method. Every view that carries a
 * listener is also recorded on an InnerUnbinder, which bind returns and whose unbind releases the
 * activity reference. Every lookup is required, so bind must run after the activity's content view
 * is set.
 */
package com.payment.ktb.activity.main1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * Generic over T so a subclass of the activity can reuse this binder. The bound fields and
 * clickEvent are assigned and called directly from here, so they cannot be private in the
 * activity.
 */
public class NocardOrderCreateActivity$$ViewBinder<T extends com.payment.ktb.activity.main1.NocardOrderCreateActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each click-source view can be recorded on it as soon as it is
    // found.
    com.payment.ktb.activity.main1.NocardOrderCreateActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, quoting the given description, if the id is absent from source, and
    // castView converts the View to the field's declared type. A layout missing either text view
    // therefore fails at bind time rather than on first use.
    target.tv_nocardordercreate_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardordercreate_amount, "field 'tv_nocardordercreate_amount'"), R.id.tv_nocardordercreate_amount, "field 'tv_nocardordercreate_amount'");
    target.tv_nocardordercreate_notes = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardordercreate_notes, "field 'tv_nocardordercreate_notes'"), R.id.tv_nocardordercreate_notes, "field 'tv_nocardordercreate_notes'");
    View view;
    // This view is both a field and a click source, so the description names both; the same View
    // object is cast into the field and then given the listener.
    view = (View) finder.findRequiredView(source, R.id.ll_nocardordercreate_confrim_zhifubao, "field 'll_nocardordercreate_confrim_zhifubao' and method 'clickEvent'");
    target.ll_nocardordercreate_confrim_zhifubao = finder.castView(view, R.id.ll_nocardordercreate_confrim_zhifubao, "field 'll_nocardordercreate_confrim_zhifubao'");
    unbinder.confirmZhifubaoView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous one, so a rapid double tap on a confirm row normally reaches clickEvent once.
    // clickEvent tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // Only a click source, not a field: the activity never holds this row, so the description
    // mentions the method alone.
    view = (View) finder.findRequiredView(source, R.id.ll_nocardordercreate_confrim_wuka, "method 'clickEvent'");
    unbinder.confirmWukaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_nocardordercreate_confrim_weixin, "method 'clickEvent'");
    unbinder.confirmWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The twelve keypad buttons from here on follow the same pattern. All of them route to
    // clickEvent, which switches on the id to append a digit, delete the last character, or clear
    // the amount.
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_one, "method 'clickEvent'");
    unbinder.btnOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_two, "method 'clickEvent'");
    unbinder.btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_three, "method 'clickEvent'");
    unbinder.btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_four, "method 'clickEvent'");
    unbinder.btnFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_five, "method 'clickEvent'");
    unbinder.btnFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_six, "method 'clickEvent'");
    unbinder.btnSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_seven, "method 'clickEvent'");
    unbinder.btnSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_eight, "method 'clickEvent'");
    unbinder.btnEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_nine, "method 'clickEvent'");
    unbinder.btnNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_zero, "method 'clickEvent'");
    unbinder.btnZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_delete, "method 'clickEvent'");
    unbinder.btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_nocardordercreate_clean, "method 'clickEvent'");
    unbinder.btnCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // Holds the target and every click-source view found above; the caller keeps it in order to
    // call unbind later.
    return unbinder;
  }

  /**
   * Protected hook so a binder for a subclass can return its own InnerUnbinder subclass; it runs
   * before any view lookup.
   */
  protected com.payment.ktb.activity.main1.NocardOrderCreateActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static nested class, so it keeps no implicit reference to the binder instance, only the target
   * passed in.
   */
  protected static class InnerUnbinder<T extends com.payment.ktb.activity.main1.NocardOrderCreateActivity> implements Unbinder {
    private T target;

    View confirmZhifubaoView;

    View confirmWukaView;

    View confirmWeixinView;

    View btnOneView;

    View btnTwoView;

    View btnThreeView;

    View btnFourView;

    View btnFiveView;

    View btnSixView;

    View btnSevenView;

    View btnEightView;

    View btnNineView;

    View btnZeroView;

    View btnDeleteView;

    View btnCleanView;

    /**
     * Keeps the activity until unbind is called.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Clears only the target reference; the recorded views stay as they were.
      target = null;
    }
  }
}
