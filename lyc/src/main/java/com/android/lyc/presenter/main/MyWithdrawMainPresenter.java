/*
 * Drives the withdrawal screen: myWithdraw submits a withdrawal request and withdrawalsRecord
 * fetches past records, both through RetrofitHelper.requestsP with a map of request fields. Each
 * call runs on the schedulers set by RxUtil's rxSchedulerHelper and is bound to the presenter's
 * lifecycle through bindLifecycle. Results go to the view returned by getMView, which may be null.
 * Responses are flat string maps, and the result code decides whether the view is told anything.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.uber.autodispose.AutoDisposeConverter;
import com.android.lyc.base.RxPresenter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subscribers.DisposableSubscriber;
import com.android.lyc.model.bean.MyWithdrawalsRecordBean;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.MyWithdrawMainContract;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.FlowableSubscribeProxy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

@SuppressLint("CheckResult")
public final class MyWithdrawMainPresenter extends RxPresenter<MyWithdrawMainContract.View> implements MyWithdrawMainContract.Presenter{

    /**
     * Shared by both requests and set once in the constructor.
     */
    private final RetrofitHelper mRetrofitHelper;

    @Override
    public void myWithdraw(HashMap<String, String> body) {
        // The dialog is shown before subscribing so it covers the whole request; a missing view
        // simply skips it.
        MyWithdrawMainContract.View loadingView = getMView();
        if (loadingView != null) {
            loadingView.showLoadingDialog("提交信息中...");
        }
        ((FlowableSubscribeProxy) mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.<HashMap<String,String>>rxSchedulerHelper())
                .as((AutoDisposeConverter) bindLifecycle())).subscribeWith((DisposableSubscriber) new CommonSubscriber<HashMap<String, String>>(getMView()) {
                    @Override
                    public void onNext(HashMap<String, String> response) {
                        // CommonSubscriber's own handling runs before the result code is checked.
                        super.onNext(response);
                        // field "39" holds the result code, "00" marks success
                        if(Intrinsics.areEqual(response.get("39"),"00")){
                            MyWithdrawMainContract.View view = MyWithdrawMainPresenter.this.getMView();
                            if (view != null) {
                                view.myWithdrawSuccess();
                            }
                            // The view is fetched again rather than reused, so a view that went
                            // away during myWithdrawSuccess is still null-checked. The dialog
                            // closes after the success callback, not before it.
                            view = MyWithdrawMainPresenter.this.getMView();
                            if (view != null) {
                                view.dismissLoadingDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Shows no loading dialog. This handler calls the view only when the result code signals
     * success and the record field is non-empty; otherwise it calls nothing on the view.
     */
    @Override
    public void withdrawalsRecord(HashMap<String, String> body, final boolean isPullDownToRefresh) {
        ((FlowableSubscribeProxy) mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.<HashMap<String,String>>rxSchedulerHelper())
                .as((AutoDisposeConverter) bindLifecycle())).subscribeWith((DisposableSubscriber) new CommonSubscriber<HashMap<String, String>>(getMView()) {
                    @Override
                    public void onNext(HashMap<String, String> response) {
                        super.onNext(response);
                        if(Intrinsics.areEqual(response.get("39"),"00")){
                            Gson gson=new Gson();
                            // field "57" carries the record list as JSON
                            String records = response.get("57");
                            if(records != null && records.length() != 0){
                                // The TypeToken keeps the List element type that erasure would
                                // lose, so Gson builds MyWithdrawalsRecordBean objects instead of
                                // generic maps.
                                Type type = new TypeToken<List<MyWithdrawalsRecordBean>>() {}.getType();
                                List<MyWithdrawalsRecordBean> mMyWithdrawalsRecordBean=gson.fromJson(response.get("57"),type);
                                MyWithdrawMainContract.View view = MyWithdrawMainPresenter.this.getMView();
                                if (view != null) {
                                    // isPullDownToRefresh is passed back unchanged, so the view
                                    // can tell which kind of load produced the list.
                                    view.withdrawalsRecordSuccess(mMyWithdrawalsRecordBean,isPullDownToRefresh);
                                }
                            }
                        }
                    }
                });
    }

    public MyWithdrawMainPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
