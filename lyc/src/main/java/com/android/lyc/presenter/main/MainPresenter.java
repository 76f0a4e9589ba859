/*
 * Presenter for the main contract view that only stores the RetrofitHelper given to its
 * constructor; it adds no requests beyond what RxPresenter provides.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.MainContract;

@SuppressLint("CheckResult")
public final class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    private final RetrofitHelper mRetrofitHelper;

    public MainPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
