/*
 * Presenter for the intermediary contract view that just stores the RetrofitHelper passed to its
 * constructor; it defines no requests of its own, so anything else comes from RxPresenter.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.IntermediaryContract;

@SuppressLint("CheckResult")
public final class IntermediaryPresenter extends RxPresenter<IntermediaryContract.View> implements IntermediaryContract.Presenter {
    private final RetrofitHelper mRetrofitHelper;

    public IntermediaryPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
