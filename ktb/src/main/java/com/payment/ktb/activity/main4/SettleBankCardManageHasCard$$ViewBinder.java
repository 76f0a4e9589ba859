/*
 * Wires SettleBankCardManageHasCard to its layout. bind looks up each required view in the source,
 * casts it and stores it in the matching field of the target, then hooks the change-card button to
 * the target's clickEvent. The returned InnerUnbinder holds the target and the button view, and
 * unbind drops the target reference.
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

public class SettleBankCardManageHasCard$$ViewBinder<T extends SettleBankCardManageHasCard> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is a protected hook, so a subclass can supply its own InnerUnbinder
        // subtype.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout lacks the id, so the layout must contain all four
        // ids; the quoted text names the field in that failure message.
        target.tv_settlebankcardmanagehascard_bankNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_settlebankcardmanagehascard_bankNo, "field 'tv_settlebankcardmanagehascard_bankNo'"), R.id.tv_settlebankcardmanagehascard_bankNo, "field 'tv_settlebankcardmanagehascard_bankNo'");
        target.tv_settlebankcardmanagehascard_bankName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_settlebankcardmanagehascard_bankName, "field 'tv_settlebankcardmanagehascard_bankName'"), R.id.tv_settlebankcardmanagehascard_bankName, "field 'tv_settlebankcardmanagehascard_bankName'");
        target.tv_settlebankcardmanagehascard_bankInfoCnaps = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_settlebankcardmanagehascard_bankInfoCnaps, "field 'tv_settlebankcardmanagehascard_bankInfoCnaps'"), R.id.tv_settlebankcardmanagehascard_bankInfoCnaps, "field 'tv_settlebankcardmanagehascard_bankInfoCnaps'");
        target.lv_settlebankcardmanagehscard = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_settlebankcardmanagehscard, "field 'lv_settlebankcardmanagehscard'"), R.id.lv_settlebankcardmanagehscard, "field 'lv_settlebankcardmanagehscard'");
        unbinder.clickTarget = (View) finder.findRequiredView(source, R.id.btn_settlebankcardmanagehascard_changebankcard_, "method 'clickEvent'");
        // The debouncing listener swallows taps that arrive in quick succession, so a burst of
        // taps starts clickEvent only once.
        unbinder.clickTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SettleBankCardManageHasCard> implements Unbinder {
        private T target;
        View clickTarget;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }
    }
}
