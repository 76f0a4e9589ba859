/*
 * Assigns SettleBanknameActivity's branch list view and search field by looking up each required
 * view in the source and casting it to its field's type. bind returns an InnerUnbinder that holds
 * the target. No listeners are attached here, so that activity sets up its own row clicks and text
 * watching.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class SettleBanknameActivity$$ViewBinder<T extends SettleBanknameActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Field names and ids here must match the @BindView declarations in
        // SettleBanknameActivity.
        target.lv_settlebankname_bankname = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_settlebankname_bankname, "field 'lv_settlebankname_bankname'"), R.id.lv_settlebankname_bankname, "field 'lv_settlebankname_bankname'");
        // The quoted field name labels the error raised when the view is missing or has the wrong
        // type.
        target.et_settlebankname_bankname = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_settlebankname_bankname, "field 'et_settlebankname_bankname'"), R.id.et_settlebankname_bankname, "field 'et_settlebankname_bankname'");
        return unbinder;
    }

    /**
     * A subclass can override this to return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SettleBanknameActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Only the target reference is cleared. The view fields already assigned on the activity
      // stay set.
      target = null;
    }
    }
}
