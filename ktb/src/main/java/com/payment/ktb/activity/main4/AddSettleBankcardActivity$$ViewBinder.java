/*
 * Connects the add-settlement-card screen's views to its activity. bind looks up each required
 * view in the source by resource id. Views the activity keeps as fields are cast and stored on it,
 * and seven views get click listeners that all forward to the activity's single clickEvent
 * handler. createUnbinder supplies the InnerUnbinder that bind fills with every click-bound view
 * and then returns. The layout must already be inflated when bind runs, because each lookup asks
 * for a view that has to exist; the description strings name the field or method in the error
 * raised when one is missing.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class AddSettleBankcardActivity$$ViewBinder<T extends AddSettleBankcardActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view given a listener below can be recorded
        // on it as soon as it is found.
        AddSettleBankcardActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.et_addsettlebankcard_banknum = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_addsettlebankcard_banknum, "field \'et_addsettlebankcard_banknum\'"), R.id.et_addsettlebankcard_banknum, "field \'et_addsettlebankcard_banknum\'");
        target.et_addsettlebankcard_cardphone = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_addsettlebankcard_cardphone, "field \'et_addsettlebankcard_cardphone\'"), R.id.et_addsettlebankcard_cardphone, "field \'et_addsettlebankcard_cardphone\'");
        target.tv_addsettlebankcard_bankCode = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_addsettlebankcard_bankCode, "field \'tv_addsettlebankcard_bankCode\'"), R.id.tv_addsettlebankcard_bankCode, "field \'tv_addsettlebankcard_bankCode\'");
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field, and then given a listener from the same reference.
        View pictureView = (View)finder.findRequiredView(source, R.id.iv_addsettlebankcard_bankcardpic, "field \'iv_addsettlebankcard_bankcardpic\' and method \'clickEvent\'");
        target.iv_addsettlebankcard_bankcardpic = (ImageView)finder.castView(pictureView, R.id.iv_addsettlebankcard_bankcardpic, "field \'iv_addsettlebankcard_bankcardpic\'");
        unbinder.pictureView = pictureView;
        // The debouncing listener lets rapid repeated taps reach clickEvent once rather than
        // several times; every listener in this method is of this kind.
        pictureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        target.et_addsettlebankcard_username = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_addsettlebankcard_username, "field \'et_addsettlebankcard_username\'"), R.id.et_addsettlebankcard_username, "field \'et_addsettlebankcard_username\'");
        target.tv_addsettlebankcard_bankname = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_addsettlebankcard_bankname, "field \'tv_addsettlebankcard_bankname\'"), R.id.tv_addsettlebankcard_bankname, "field \'tv_addsettlebankcard_bankname\'");
        // This view is bound only for its click, so it is neither cast nor stored on the activity.
        View bankCodeView = (View)finder.findRequiredView(source, R.id.ll_addsettlebankcard_bankCode, "method \'clickEvent\'");
        unbinder.bankCodeView = bankCodeView;
        bankCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        View confirmView = (View)finder.findRequiredView(source, R.id.btn_addsettlebankcard_confirm, "method \'clickEvent\'");
        unbinder.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        View pictureExampleView = (View)finder.findRequiredView(source, R.id.iv_addsettlebankcard_bankcardpicexample, "method \'clickEvent\'");
        unbinder.pictureExampleView = pictureExampleView;
        pictureExampleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        View deleteBankNumView = (View)finder.findRequiredView(source, R.id.rl_addsettlebankcard_deletebankcardno, "method \'clickEvent\'");
        unbinder.deleteBankNumView = deleteBankNumView;
        deleteBankNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        View bankNameView = (View)finder.findRequiredView(source, R.id.ll_addsettlebankcard_bankname, "method \'clickEvent\'");
        unbinder.bankNameView = bankNameView;
        bankNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        View deletePhoneView = (View)finder.findRequiredView(source, R.id.rl_addsettlebankcard_deletebankcardphone, "method \'clickEvent\'");
        unbinder.deletePhoneView = deletePhoneView;
        deletePhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        return unbinder;
    }

    /**
     * Kept separate and overridable so a subclass binder can return its own unbinder while reusing
     * bind.
     */
    protected AddSettleBankcardActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AddSettleBankcardActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and every view that bind attached a click listener to; bind writes
     * these fields directly before returning the unbinder.
     */
    protected static class InnerUnbinder<T extends AddSettleBankcardActivity>
            implements Unbinder {
        private T activity;
        View pictureView;
        View bankCodeView;
        View confirmView;
        View pictureExampleView;
        View deleteBankNumView;
        View bankNameView;
        View deletePhoneView;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public void unbind() {
        }
    }
}
