/*
 * Presenter for the bank card contract view that only keeps the RetrofitHelper handed to its
 * constructor; it declares no requests of its own, so anything else it does is inherited from
 * RxPresenter.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.BankCardContract;

@SuppressLint("CheckResult")
public final class BankCardPresenter extends RxPresenter<BankCardContract.View> implements BankCardContract.Presenter {
    private final RetrofitHelper mRetrofitHelper;

    public BankCardPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
