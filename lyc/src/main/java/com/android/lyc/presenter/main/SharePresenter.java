/*
 * Asks the server to send an SMS verification code and confirms success with a toast.
 * getVerificationCode passes the request map unchanged to the Retrofit helper's requestsP, applies
 * RxUtil's scheduler transformer, and ties the subscription to the view's lifecycle through
 * bindLifecycle(). Each call starts its own independent request, and a CommonSubscriber built with
 * the current view receives the response.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.uber.autodispose.AutoDisposeConverter;
import com.android.lyc.app.App;
import com.android.lyc.base.RxPresenter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subscribers.DisposableSubscriber;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.ShareContract;
import com.android.lyc.util.KToastyUtilKt;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;
import com.uber.autodispose.FlowableSubscribeProxy;

import java.util.HashMap;

/**
 * The value returned by subscribeWith is discarded, because disposal is left to the lifecycle
 * binding.
 */
@SuppressLint("CheckResult")
public final class SharePresenter extends RxPresenter<ShareContract.View> implements ShareContract.Presenter{

    /**
     * This is the only network dependency. It is set once in the constructor and never replaced.
     */
    private final RetrofitHelper mRetrofitHelper;

    public SharePresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * The success toast goes through the application instance, not the view, so it still shows
     * when the view is detached.
     */
    @Override
    public void getVerificationCode(HashMap<String, String> body) {
        ((FlowableSubscribeProxy) mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.<HashMap<String,String>>rxSchedulerHelper())
                .as((AutoDisposeConverter) bindLifecycle())).subscribeWith((DisposableSubscriber) new CommonSubscriber<HashMap<String, String>>(getMView()) {
                    @Override
                    public void onNext(HashMap<String, String> response) {
                        // The base subscriber's handling runs first, before the result code is
                        // checked.
                        super.onNext(response);
                        // Only result code "00" produces the toast. Other codes show nothing from
                        // this method.
                        if(Intrinsics.areEqual(response.get("39"),"00")){
                            KToastyUtilKt.toastyShortW(App.Companion.getInstance(),"发送短信验证码成功！");
                        }
                    }
                });
    }
}
