/*
 * Sends the registration screen's two requests, registration and an SMS code, through
 * RetrofitHelper.requestsP with maps the caller builds. Both run on RxUtil's schedulers and are
 * bound to the presenter's lifecycle. Each response goes first to the CommonSubscriber base onNext
 * and is then checked for key "39" equal to "00". Registration opens a loading dialog before
 * sending. On success it shows a toast, calls registerSuccess and closes the dialog, while the
 * code request only shows a toast.
 */
package com.android.lyc.presenter.login;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.app.App;
import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.login.contract.RegisterContract;
import com.android.lyc.util.KToastyUtilKt;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;

import java.util.HashMap;

@SuppressLint("CheckResult")
public final class RegisterPresenter extends RxPresenter<RegisterContract.View>
        implements RegisterContract.Presenter {

    /**
     * Given once in the constructor and used by both requests.
     */
    private final RetrofitHelper mRetrofitHelper;


    public RegisterPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void register(HashMap<String, String> body) {
        // Opened before the request; on success it is closed only after registerSuccess has run.
        if (getMView() != null) getMView().showLoadingDialog("验证信息中...");
        mRetrofitHelper.requestsP(body)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .as(bindLifecycle())
                .subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView()) {
                    @Override
                    public void onNext(HashMap<String, String> response) {
                        // The base handler sees every response before the success check, whatever
                        // its code.
                        super.onNext(response);
                        if (Intrinsics.areEqual(response.get("39"), "00")) {
                            KToastyUtilKt.toastyShortW(App.Companion.getInstance(), "注册成功～");
                            if (getMView() != null)
                                getMView().registerSuccess();
                            if (getMView() != null) getMView().dismissLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void getVerificationCode(HashMap<String, String> body) {
        // No loading dialog is opened for this request; a toast on success is its only signal.
        mRetrofitHelper.requestsP(body)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .as(bindLifecycle())
                .subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView()) {

                    @Override
                    public void onNext(HashMap<String, String> response) {
                        super.onNext(response);
                        if (Intrinsics.areEqual(response.get("39"), "00")) {
                            KToastyUtilKt.toastyShortW(App.Companion.getInstance(), "发送短信验证码成功！");
                        }
                    }
                });
    }
}
