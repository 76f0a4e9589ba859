/*
 * Looks up five required views by id in the given source, casts each into the matching field of
 * the enrollment screen, and hooks the submit button to the screen's clickEvent handler through a
 * debouncing click listener. Each lookup fails when its id is absent, so the layout must already
 * be in place when bind runs. The returned unbinder keeps the target and the submit button view,
 * and its unbind drops only the target reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class EnrollVIPActivity$$ViewBinder<T extends com.payment.ktb.activity.main1.EnrollVIPActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder,
                                             final T target,
                                             Object source) {
        // The unbinder is created first so the click-bound view can be stored on it while binding
        // proceeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is not in the source; the description string names
        // the field in that error message.
        view = finder.findRequiredView(source,
                R.id.tv_enrollvip_name,
                "field 'tv_enrollvip_name'");
        // castView casts to the declared type of the target field, so a layout view of another
        // type fails here rather than at first use.
        target.tv_enrollvip_name = finder.castView(view,
                R.id.tv_enrollvip_name,
                "field 'tv_enrollvip_name'");
        view = finder.findRequiredView(source,
                R.id.tv_enrollvip_phone_number,
                "field 'tv_enrollvip_phone_number'");
        target.tv_enrollvip_phone_number = finder.castView(view,
                R.id.tv_enrollvip_phone_number,
                "field 'tv_enrollvip_phone_number'");
        view = finder.findRequiredView(source,
                R.id.tv_enrollvip_identification_number,
                "field 'tv_enrollvip_identification_number'");
        target.tv_enrollvip_identification_number = finder.castView(view,
                R.id.tv_enrollvip_identification_number,
                "field 'tv_enrollvip_identification_number'");
        view = finder.findRequiredView(source,
                R.id.et_enrollvip_address,
                "field 'et_enrollvip_address'");
        target.et_enrollvip_address = finder.castView(view,
                R.id.et_enrollvip_address,
                "field 'et_enrollvip_address'");
        view = finder.findRequiredView(source,
                R.id.et_enrollvip_email,
                "field 'et_enrollvip_email'");
        target.et_enrollvip_email = finder.castView(view,
                R.id.et_enrollvip_email,
                "field 'et_enrollvip_email'");
        // The submit button is not stored on the activity; it is looked up only to attach the
        // click handler.
        view = finder.findRequiredView(source,
                R.id.btn_enrollvip_submit,
                "method 'clickEvent'");
        unbinder.submitView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
        // dispatched, which limits repeated calls to clickEvent from rapid taps.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        }
        );
        return unbinder;
    }

    protected EnrollVIPActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new EnrollVIPActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.payment.ktb.activity.main1.EnrollVIPActivity>
            implements Unbinder {
        private T target;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Only the target is cleared; the activity's fields and the button's listener are left as
      // they are.
      target = null;
    }
    }
}
