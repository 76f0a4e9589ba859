/*
 * Presenter for the alliance contract view that keeps the RetrofitHelper passed in by its factory
 * and declares no requests, so any other behaviour is inherited from RxPresenter.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.MyAllianceContract;

@SuppressLint("CheckResult")
public final class MyAlliancePresenter extends RxPresenter<MyAllianceContract.View> implements MyAllianceContract.Presenter {
    private final RetrofitHelper mRetrofitHelper;

    public MyAlliancePresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
