/*
 * Binds BranchBankCityActivity's single list view. bind finds the required view by id, casts it to
 * ListView, assigns it to the activity's field and returns the InnerUnbinder made by
 * createUnbinder.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class BranchBankCityActivity$$ViewBinder<T extends BranchBankCityActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.lv_branchbankcity, "field 'lv_branchbankcity'");
        target.lv_branchbankcity = (ListView) finder.castView(view, R.id.lv_branchbankcity, "field 'lv_branchbankcity'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BranchBankCityActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Unbinding only drops the held activity; the list field itself remains set.
      target = null;
    }
    }
}
