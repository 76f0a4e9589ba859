/*
 * Connects a CashierActivity to its layout. bind() finds the amount TextView and assigns it to the
 * activity's field. It then finds fourteen click targets (ten digits, dot, two delete controls and
 * confirm), records each one on the returned InnerUnbinder, and gives each a listener that
 * forwards to the activity's clickEvent. The entry point is ButterKnife.bind(this) in
 * CashierActivity.onCreate, which runs after setContentView, so every id looked up here must exist
 * in activity_cashier.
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
 * Binds one activity instance per call: the source is searched for views, and target receives the
 * field and the click callbacks.
 */
public class CashierActivity$$ViewBinder<T extends CashierActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener below can be stored on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field or method that needed it, so a renamed layout id shows up at bind time
    // rather than as a later null.
    view = finder.findRequiredView(source, R.id.tv_cashier_amount, "field 'tv_cashier_amount'");
    // castView converts the found view to the field's declared TextView type.
    target.tv_cashier_amount = finder.castView(view, R.id.tv_cashier_amount, "field 'tv_cashier_amount'");
    view = finder.findRequiredView(source, R.id.btn_cashier_one, "method 'clickEvent'");
    unbinder.btnOne = view;
    // Every listener in this method calls the same clickEvent, which tells keys apart by view id,
    // so the binding here is identical for all fourteen views. The debouncing listener ignores a
    // click that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_two, "method 'clickEvent'");
    unbinder.btnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_three, "method 'clickEvent'");
    unbinder.btnThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_four, "method 'clickEvent'");
    unbinder.btnFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_five, "method 'clickEvent'");
    unbinder.btnFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_six, "method 'clickEvent'");
    unbinder.btnSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_seven, "method 'clickEvent'");
    unbinder.btnSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_eight, "method 'clickEvent'");
    unbinder.btnEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_nine, "method 'clickEvent'");
    unbinder.btnNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_zero, "method 'clickEvent'");
    unbinder.btnZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // This id names a container rather than a button, but it is bound the same way and reaches
    // clickEvent like the keys.
    view = finder.findRequiredView(source, R.id.rl_cashier_delete, "method 'clickEvent'");
    unbinder.rlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_confirm, "method 'clickEvent'");
    unbinder.btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_deleteone, "method 'clickEvent'");
    unbinder.btnDeleteOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cashier_dot, "method 'clickEvent'");
    unbinder.btnDot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The caller keeps this unbinder to release the activity reference later.
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and every view that was given a click listener during bind().
   */
  protected static class InnerUnbinder<T extends CashierActivity> implements Unbinder {
    private T target;

    /**
     * These package-private view fields are written only by bind() in the enclosing class.
     */
    View btnOne;

    View btnTwo;

    View btnThree;

    View btnFour;

    View btnFive;

    View btnSix;

    View btnSeven;

    View btnEight;

    View btnNine;

    View btnZero;

    View rlDelete;

    View btnConfirm;

    View btnDeleteOne;

    View btnDot;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // unbind() clears only the activity reference and leaves the stored views as they are.
      target = null;
    }

  }
}
