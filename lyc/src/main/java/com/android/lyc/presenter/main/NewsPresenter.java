/*
 * Presenter for the news screen. It keeps only the RetrofitHelper it is built with, on top of the
 * view handling inherited from RxPresenter, and defines no requests of its own.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.NewsContract;

@SuppressLint("CheckResult")
public final class NewsPresenter extends RxPresenter<NewsContract.View> implements NewsContract.Presenter{

    private final RetrofitHelper mRetrofitHelper;

    public NewsPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
