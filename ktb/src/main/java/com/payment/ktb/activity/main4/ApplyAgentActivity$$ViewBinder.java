/*
 * Connects the agent application screen's views to its fields and connects its confirm button to
 * clickEvent. bind fills six fields with one lookup and cast each. It then looks up the confirm
 * button once, stores it in its field, records it on the InnerUnbinder and gives it a listener
 * that forwards clicks to target.clickEvent. Every id must exist in the layout with the field's
 * type, or binding throws.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ApplyAgentActivity$$ViewBinder<T extends ApplyAgentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the button can be recorded on it when its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Fields that only hold input or status text get no listener.
    target.et_applyagent_name = finder.castView(finder.findRequiredView(source, R.id.et_applyagent_name, "field 'et_applyagent_name'"), R.id.et_applyagent_name, "field 'et_applyagent_name'");
    target.et_applyagent_id = finder.castView(finder.findRequiredView(source, R.id.et_applyagent_id, "field 'et_applyagent_id'"), R.id.et_applyagent_id, "field 'et_applyagent_id'");
    target.et_applyagent_settlecard = finder.castView(finder.findRequiredView(source, R.id.et_applyagent_settlecard, "field 'et_applyagent_settlecard'"), R.id.et_applyagent_settlecard, "field 'et_applyagent_settlecard'");
    target.et_applyagent_email = finder.castView(finder.findRequiredView(source, R.id.et_applyagent_email, "field 'et_applyagent_email'"), R.id.et_applyagent_email, "field 'et_applyagent_email'");
    target.tv_applyagent_status = finder.castView(finder.findRequiredView(source, R.id.tv_applyagent_status, "field 'tv_applyagent_status'"), R.id.tv_applyagent_status, "field 'tv_applyagent_status'");
    target.tv_applyagent_failmemo = finder.castView(finder.findRequiredView(source, R.id.tv_applyagent_failmemo, "field 'tv_applyagent_failmemo'"), R.id.tv_applyagent_failmemo, "field 'tv_applyagent_failmemo'");
    View view;
    // The button is needed both as a field, because showApplyStatus hides or relabels it, and as a
    // click target, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_applyagent_confirm, "field 'btn_applyagent_confirm' and method 'clickEvent'");
    target.btn_applyagent_confirm = finder.castView(view, R.id.btn_applyagent_confirm, "field 'btn_applyagent_confirm'");
    unbinder.confirmView = view;
    // Debounced so that a quick double tap does not submit the application twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the one view that got a listener; unbind releases only the target.
   */
  protected static class InnerUnbinder<T extends ApplyAgentActivity> implements Unbinder {
    private T target;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
