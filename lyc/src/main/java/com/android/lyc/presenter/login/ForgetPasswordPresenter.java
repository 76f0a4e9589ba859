/*
 * Sends the forgot-password screen's two requests, an SMS code request and a password change,
 * through the same RetrofitHelper.requestsP call with a map body the caller builds. Each request
 * runs on the schedulers from RxUtil.rxSchedulerHelper and is tied to the presenter's lifecycle by
 * bindLifecycle. The result goes to a CommonSubscriber holding the current view, whose base onNext
 * runs before anything else. A response counts as a success only when key "39" equals "00". On
 * success a toast is shown; for the password change the view is also told and the loading dialog
 * is closed.
 */
package com.android.lyc.presenter.login;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.app.App;
import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.login.contract.ForgetPasswordContract;
import com.android.lyc.util.KToastyUtilKt;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;

import java.util.HashMap;

@SuppressLint("CheckResult")
public final class ForgetPasswordPresenter extends RxPresenter<ForgetPasswordContract.View>
        implements ForgetPasswordContract.Presenter {

    /**
     * Set once in the constructor and used by both requests, so it must not be null when either
     * method is called.
     */
    private final RetrofitHelper mRetrofitHelper;

    public ForgetPasswordPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getVerificationCode(HashMap<String, String> body) {
        // No loading dialog is opened for the code request; a toast is the only success signal.
        mRetrofitHelper.requestsP(body)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .as(bindLifecycle())
                .subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView()) {
                    @Override
                    public void onNext(HashMap<String, String> response) {
                        super.onNext(response);
                        // Intrinsics.areEqual accepts null, so a response without key "39" counts
                        // as not successful instead of throwing.
                        if (Intrinsics.areEqual(response.get("39"), "00")) {
                            KToastyUtilKt.toastyShortW(App.Companion.getInstance(), "发送短信验证码成功！");
                        }
                    }
                });
    }

    @Override
    public void forgetPassword(HashMap<String, String> body) {
        // The loading dialog opens before the request is sent; the success branch below is the
        // only place it is closed.
        if (getMView() != null) getMView().showLoadingDialog("验证信息中...");
        mRetrofitHelper.requestsP(body)
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .as(bindLifecycle())
                .subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView()) {
                    @Override
                    public void onNext(HashMap<String, String> response) {
                        super.onNext(response);
                        if (Intrinsics.areEqual(response.get("39"), "00")) {
                            KToastyUtilKt.toastyShortW(App.Companion.getInstance(), "修改密码成功～");
                            // getMView() is checked before each view call because it can return
                            // null.
                            if (getMView() != null) getMView().forgetPasswordSuccess();
                            if (getMView() != null) getMView().dismissLoadingDialog();
                        }
                    }

                });

    }
}
