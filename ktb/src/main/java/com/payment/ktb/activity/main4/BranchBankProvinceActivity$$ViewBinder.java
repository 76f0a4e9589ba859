/*
 * Binds BranchBankProvinceActivity's province list and its located-city label, then attaches a
 * debounced click listener to the located-city row that calls the activity's clickEvent. Each view
 * comes from findRequiredView and is cast to its field's type. createUnbinder supplies the
 * InnerUnbinder returned at the end, which also keeps the row view.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class BranchBankProvinceActivity$$ViewBinder<T extends BranchBankProvinceActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.lv_branchbankprovince, "field 'lv_branchbankprovince'");
        target.lv_branchbankprovince = (ListView) finder.castView(view, R.id.lv_branchbankprovince, "field 'lv_branchbankprovince'");
        view = finder.findRequiredView(source, R.id.tv_branchbankprovince_localname, "field 'tv_branchbankprovince_localname'");
        target.tv_branchbankprovince_localname = (TextView) finder.castView(view, R.id.tv_branchbankprovince_localname, "field 'tv_branchbankprovince_localname'");
        // The row has no field. It is looked up only to receive the click handler, and clickEvent
        // switches on its id.
        view = finder.findRequiredView(source, R.id.rl_city_1_1, "method 'clickEvent'");
        unbinder.targetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BranchBankProvinceActivity> implements Unbinder {
        private T target;

        View targetView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Unbinding only drops the activity reference; the row's listener stays attached.
      target = null;
    }
        
    }
}
