/*
 * Binds the add-card activity's card number field and two clickable views by resource id, and
 * sends both clicks to the activity's clickEvent through debouncing listeners. The returned
 * unbinder keeps the target and the two bound views, and its unbind clears only the target
 * reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class AddBankcardActivity$$ViewBinder<T extends AddBankcardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so after bind the field is never null.
        view = finder.findRequiredView(source, R.id.et_addbankcard_cardno, "field 'et_addbankcard_cardno'");
        target.et_addbankcard_cardno = finder.castView(view, R.id.et_addbankcard_cardno, "field 'et_addbankcard_cardno'");
        view = finder.findRequiredView(source, R.id.btn_addbankcard_confirm, "method 'clickEvent'");
        unbinder.confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        // Uses the same clickEvent handler as the confirm button, and the handler tells the two
        // apart by view id.
        view = finder.findRequiredView(source, R.id.iv_addbankcard_takephoto, "method 'clickEvent'");
        unbinder.takePhotoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AddBankcardActivity> implements Unbinder {
        private T target;

        View confirmButton;

        View takePhotoButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }

    }
}
