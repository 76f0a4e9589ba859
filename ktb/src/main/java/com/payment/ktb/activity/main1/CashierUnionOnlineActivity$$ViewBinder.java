/*
 * Connects CashierUnionOnlineActivity to its layout through ButterKnife. bind looks up the amount
 * TextView and the fourteen keypad views in source, stores the TextView on the activity, and gives
 * each keypad view a debouncing click listener that forwards to the activity's clickEvent. The
 * keypad views are kept in an InnerUnbinder rather than on the activity, so that unbind can later
 * remove every listener and drop every reference. bind must run before the activity touches
 * tv_cashieruniononline_amount, and unbind may run only once per bind.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * ViewBinder contract: one bind call per target and source, returning the Unbinder that undoes it.
 */
public class CashierUnionOnlineActivity$$ViewBinder<T extends CashierUnionOnlineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each keypad view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView checks that the view is a TextView, so a layout lacking this view fails here rather
    // than later in clickEvent.
    target.tv_cashieruniononline_amount = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_cashieruniononline_amount, "field 'tv_cashieruniononline_amount'"), R.id.tv_cashieruniononline_amount, "field 'tv_cashieruniononline_amount'");

    // The keypad views need only a listener, so each view is kept on the unbinder alone; the
    // string names clickEvent so a missing view reports which handler it was meant for.
    unbinder.buttonOne = finder.findRequiredView(source, R.id.btn_cashieruniononline_one, "method 'clickEvent'");
    // Every listener forwards the clicked view, and clickEvent picks the action from view.getId();
    // the debouncing base class drops rapid repeat taps before doClick runs.
    unbinder.buttonOne.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonTwo = finder.findRequiredView(source, R.id.btn_cashieruniononline_two, "method 'clickEvent'");
    unbinder.buttonTwo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonThree = finder.findRequiredView(source, R.id.btn_cashieruniononline_three, "method 'clickEvent'");
    unbinder.buttonThree.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonFour = finder.findRequiredView(source, R.id.btn_cashieruniononline_four, "method 'clickEvent'");
    unbinder.buttonFour.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonFive = finder.findRequiredView(source, R.id.btn_cashieruniononline_five, "method 'clickEvent'");
    unbinder.buttonFive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonSix = finder.findRequiredView(source, R.id.btn_cashieruniononline_six, "method 'clickEvent'");
    unbinder.buttonSix.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonSeven = finder.findRequiredView(source, R.id.btn_cashieruniononline_seven, "method 'clickEvent'");
    unbinder.buttonSeven.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonEight = finder.findRequiredView(source, R.id.btn_cashieruniononline_eight, "method 'clickEvent'");
    unbinder.buttonEight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonNine = finder.findRequiredView(source, R.id.btn_cashieruniononline_nine, "method 'clickEvent'");
    unbinder.buttonNine.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonZero = finder.findRequiredView(source, R.id.btn_cashieruniononline_zero, "method 'clickEvent'");
    unbinder.buttonZero.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.deleteLayout = finder.findRequiredView(source, R.id.rl_cashieruniononline_delete, "method 'clickEvent'");
    unbinder.deleteLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonConfirm = finder.findRequiredView(source, R.id.btn_cashieruniononline_confirm, "method 'clickEvent'");
    unbinder.buttonConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.clearButton = finder.findRequiredView(source, R.id.btn_cashieruniononline_deleteone, "method 'clickEvent'");
    unbinder.clearButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.buttonDot = finder.findRequiredView(source, R.id.btn_cashieruniononline_dot, "method 'clickEvent'");
    unbinder.buttonDot.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    // Calling unbind on this result removes the listeners set above and clears the amount field.
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own InnerUnbinder; bind uses whatever it
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every keypad view bound above, so unbind can reach them after bind has
   * returned.
   */
  protected static class InnerUnbinder<T extends CashierUnionOnlineActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    View buttonOne;

    View buttonTwo;

    View buttonThree;

    View buttonFour;

    View buttonFive;

    View buttonSix;

    View buttonSeven;

    View buttonEight;

    View buttonNine;

    View buttonZero;

    View deleteLayout;

    View buttonConfirm;

    View clearButton;

    View buttonDot;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise dereference the already nulled
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_cashieruniononline_amount = null;
      // Nulled before the views are handled, so the guard above trips on any later call.
      target = null;

      // Each listener is detached before its reference is dropped, so the view no longer holds a
      // listener that captures the activity.
      buttonOne.setOnClickListener(null);
      buttonOne = null;

      buttonTwo.setOnClickListener(null);
      buttonTwo = null;

      buttonThree.setOnClickListener(null);
      buttonThree = null;

      buttonFour.setOnClickListener(null);
      buttonFour = null;

      buttonFive.setOnClickListener(null);
      buttonFive = null;

      buttonSix.setOnClickListener(null);
      buttonSix = null;

      buttonSeven.setOnClickListener(null);
      buttonSeven = null;

      buttonEight.setOnClickListener(null);
      buttonEight = null;

      buttonNine.setOnClickListener(null);
      buttonNine = null;

      buttonZero.setOnClickListener(null);
      buttonZero = null;

      deleteLayout.setOnClickListener(null);
      deleteLayout = null;

      buttonConfirm.setOnClickListener(null);
      buttonConfirm = null;

      clearButton.setOnClickListener(null);
      clearButton = null;

      buttonDot.setOnClickListener(null);
      buttonDot = null;
    }
  }
}
