/*
 * Wires the instructions screen's three list items and its play button to the activity's single
 * clickEvent handler, which tells them apart by view id. Each view is a required lookup that is
 * stored on the unbinder and given its own debouncing listener. No view is assigned to a field on
 * the activity.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class UseInstructionsActivity$$ViewBinder<T extends UseInstructionsActivity> implements ViewBinder<T> {
    /**
     * Keeps the four clickable views and the target; unbind clears only the target reference.
     */
    protected static class InnerUnbinder<T extends UseInstructionsActivity> implements Unbinder {
        View itemOneView;
        View itemThreeView;
        View itemTwoView;
        private T target;
        View playView;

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
        // If this id is missing, the bind fails at this lookup, before any later listener is set.
        View view = finder.findRequiredView(source, R.id.ll_useinstruction_one, "method 'clickEvent'");
        inner.itemOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_useinstruction_two, "method 'clickEvent'");
        inner.itemTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_useinstruction_three, "method 'clickEvent'");
        inner.itemThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        // The play button follows the same pattern; clickEvent starts a network request for it
        // instead of opening a page.
        view = finder.findRequiredView(source, R.id.iv_useinstructions_play, "method 'clickEvent'");
        inner.playView = view;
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
