/*
 * Connects CustomerResearchActivity to its layout. bind looks up three required views by id and
 * casts each into the matching activity field. It routes clicks on the search button through a
 * debouncing listener to the activity's clickEvent. The InnerUnbinder it returns holds the
 * activity and the button view until unbind drops the activity reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class CustomerResearchActivity$$ViewBinder<T extends CustomerResearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {

        // The unbinder is created before any lookup so that the button view can be stored on it
        // further down; a subclass can supply its own through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent, and the description string names the field
        // in that failure.
        target.prlv_customerresearch = finder.castView((View) finder.findRequiredView(source, R.id.prlv_customerresearch, "field 'prlv_customerresearch'"), R.id.prlv_customerresearch, "field 'prlv_customerresearch'");
        target.et_customerresearch_useraccount = finder.castView((View) finder.findRequiredView(source, R.id.et_customerresearch_useraccount, "field 'et_customerresearch_useraccount'"), R.id.et_customerresearch_useraccount, "field 'et_customerresearch_useraccount'");
        target.rl_customerresrearch_nocustomer = finder.castView((View) finder.findRequiredView(source, R.id.rl_customerresrearch_nocustomer, "field 'rl_customerresrearch_nocustomer'"), R.id.rl_customerresrearch_nocustomer, "field 'rl_customerresrearch_nocustomer'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_customerresearch_research, "method 'clickEvent'");
        unbinder.clickView = view;
        // The debouncing listener keeps rapid repeated taps from each reaching clickEvent, so a
        // quick double tap does not start two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerResearchActivity> implements Unbinder {

        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Only the activity reference is cleared here; clickView and the listener set on it are left
      // as they are.
      target = null;
    }
    }
}
