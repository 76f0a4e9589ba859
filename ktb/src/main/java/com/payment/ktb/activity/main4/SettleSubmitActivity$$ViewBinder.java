/*
 * Lets the settlement screen use its views through fields on the activity, and sends taps on the
 * submit button to the activity's clickEvent handler. bind looks up each required view by resource
 * id in the source, casts it to the field's widget type and stores it on the target. The submit
 * button gets no field; it is kept on the returned unbinder and given a debouncing listener.
 * createUnbinder is the one place the unbinder is built, so a subclass can supply its own.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class SettleSubmitActivity$$ViewBinder<T extends SettleSubmitActivity> implements ViewBinder<T> {
    /**
     * Holds the bound activity and the submit button view for one binding; unbind clears only the
     * target reference, and submitButton keeps its value.
     */
    protected static class InnerUnbinder<T extends SettleSubmitActivity> implements Unbinder {
        private T target;
        View submitButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // description names the field in that error; castView then checks that the view has the
        // field's widget type.
        View view = finder.findRequiredView(source, R.id.tv_settlesubmit_amount, "field 'tv_settlesubmit_amount'");
        target.tv_settlesubmit_amount = (TextView) finder.castView(view, R.id.tv_settlesubmit_amount, "field 'tv_settlesubmit_amount'");
        view = finder.findRequiredView(source, R.id.et_settlesubmit_amount, "field 'et_settlesubmit_amount'");
        target.et_settlesubmit_amount = (EditText) finder.castView(view, R.id.et_settlesubmit_amount, "field 'et_settlesubmit_amount'");
        view = finder.findRequiredView(source, R.id.tv_settlesubmit_typedesc, "field 'tv_settlesubmit_typedesc'");
        target.tv_settlesubmit_typedesc = (TextView) finder.castView(view, R.id.tv_settlesubmit_typedesc, "field 'tv_settlesubmit_typedesc'");
        view = finder.findRequiredView(source, R.id.tv_settlesubmit_amountMin, "field 'tv_settlesubmit_amountMin'");
        target.tv_settlesubmit_amountMin = (TextView) finder.castView(view, R.id.tv_settlesubmit_amountMin, "field 'tv_settlesubmit_amountMin'");
        view = finder.findRequiredView(source, R.id.tv_settlesubmit_amountMax, "field 'tv_settlesubmit_amountMax'");
        target.tv_settlesubmit_amountMax = (TextView) finder.castView(view, R.id.tv_settlesubmit_amountMax, "field 'tv_settlesubmit_amountMax'");
        view = finder.findRequiredView(source, R.id.tv_settlesubmit_time, "field 'tv_settlesubmit_time'");
        target.tv_settlesubmit_time = (TextView) finder.castView(view, R.id.tv_settlesubmit_time, "field 'tv_settlesubmit_time'");
        view = finder.findRequiredView(source, R.id.tv_settlesubmit_notes, "field 'tv_settlesubmit_notes'");
        target.tv_settlesubmit_notes = (TextView) finder.castView(view, R.id.tv_settlesubmit_notes, "field 'tv_settlesubmit_notes'");
        // The description names the handler method rather than a field, because the button is
        // reached only through its click listener and the unbinder.
        view = finder.findRequiredView(source, R.id.btn_settlesubmit_submit, "method 'clickEvent'");
        inner.submitButton = view;
        // DebouncingOnClickListener ignores a click that comes before the main thread runs the
        // re-enable step it posts, so a rapid double tap normally calls clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
