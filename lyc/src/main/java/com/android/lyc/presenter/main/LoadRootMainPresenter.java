/*
 * Presenter for the load-root-main contract view that keeps the RetrofitHelper it is given, under
 * the name mDataManager, and adds no requests beyond what RxPresenter provides.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.LoadRootMainContract;

@SuppressLint("CheckResult")
public final class LoadRootMainPresenter extends RxPresenter<LoadRootMainContract.View> implements LoadRootMainContract.Presenter {
    private final RetrofitHelper mDataManager;

    public LoadRootMainPresenter(RetrofitHelper mDataManager) {
        super();
        this.mDataManager = mDataManager;
    }
}
