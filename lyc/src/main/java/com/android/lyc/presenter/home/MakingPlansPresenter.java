/*
 * Both requests post a string map through mRetrofitHelper.requestsP, move the work onto the
 * schedulers given by RxUtil's transformer and hand each reply to a CommonSubscriber built with
 * the current view. Beyond what CommonSubscriber.onNext does, a reply is acted on only when field
 * "39" equals "00". getCalculateWorkingCapital turns reply fields into amount strings plus a list
 * parsed from JSON and passes them to the view. planSubmission shows a loading dialog first, then
 * on success moves to CheckPlanFragment, shows a toast and closes the dialog.
 */
package com.android.lyc.presenter.home;

import android.annotation.SuppressLint;

import com.uber.autodispose.AutoDisposeConverter;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.base.RxPresenter;
import com.android.lyc.base.SimpleBackFragment;
import com.android.lyc.app.App;
import com.android.lyc.model.bean.BankListBean;
import com.android.lyc.model.bean.MakingPlansBean;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.MakingPlansContract;
import com.android.lyc.ui.main.fragment.MainFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.CheckPlanFragment;
import com.android.lyc.util.KToastyUtilKt;
import com.android.lyc.util.KViewUtilKt;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.FlowableSubscribeProxy;

import java.util.HashMap;
import java.util.List;

/**
 * Sends plan requests through requestsP and hands the results to the view; each subscription is
 * bound to the lifecycle through bindLifecycle.
 */
@SuppressLint("CheckResult")
public final class MakingPlansPresenter extends RxPresenter<MakingPlansContract.View> implements MakingPlansContract.Presenter {
    /**
     * Set once in the constructor and shared by both requests.
     */
    private final RetrofitHelper mRetrofitHelper;

    public MakingPlansPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        // Throws when the helper is null; super() has already run by then.
        Intrinsics.checkParameterIsNotNull(mRetrofitHelper, "mRetrofitHelper");
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getCalculateWorkingCapital(HashMap<String, String> hashMapOf) {
        // A null map throws here, before any request is built.
        Intrinsics.checkParameterIsNotNull(hashMapOf, "body");
        ((FlowableSubscribeProxy) mRetrofitHelper.requestsP(hashMapOf).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as((AutoDisposeConverter) bindLifecycle()))
                .subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView()) {
                    // super.onNext runs first for every reply, so CommonSubscriber sees failed
                    // replies too; the code after it handles only the success case.
                    public void onNext(HashMap<String, String> response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        super.onNext(response);
                        // Intrinsics.areEqual tolerates null, so a reply with no "39" field simply
                        // counts as a failure.
                        if (Intrinsics.areEqual(response.get("39"), "00")) {
                            // Plan evaluation comes from field "9" and registered amount from "7",
                            // both converted with DoubleBigDecimal2.
                            String plannedEvaluation = KViewUtilKt.DoubleBigDecimal2(response.get("9")).toString();
                            String registeredAmount = KViewUtilKt.DoubleBigDecimal2(response.get("7")).toString();
                            // Assigned on both branches below, so it always has a value before it
                            // is used.
                            String advanceMoney;
                            // Field "40" wins; "41" is used only when "40" is null or empty.
                            if (response.get("40") != null && !response.get("40").isEmpty()) {
                                advanceMoney = KViewUtilKt.DoubleBigDecimal2(response.get("40")).toString();
                            } else {
                                advanceMoney = KViewUtilKt.DoubleBigDecimal2(response.get("41")).toString();
                            }

                            // 进行类型解析
                            Gson gson = new Gson();
                            // When "57" is null or empty, the amounts parsed above are dropped and
                            // the view is not called.
                            if (response.get("57") != null && !response.get("57").isEmpty()) {
                                // The TypeToken carries the generic List<MakingPlansBean> type,
                                // which a plain class literal cannot express, so Gson builds a
                                // list of beans from the JSON text.
                                List<MakingPlansBean> mMakingPlansBean = gson.fromJson(response.get("57"), new TypeToken<List<MakingPlansBean>>() {
                                }.getType());
                                MakingPlansContract.View mView = MakingPlansPresenter.this.getMView();
                                // The view may already be detached when the response arrives.
                                if (null != mView) {
                                    // Throws if Gson yielded null, as it does for the JSON text
                                    // null.
                                    Intrinsics.checkExpressionValueIsNotNull(mMakingPlansBean, "mMakingPlansBean");
                                    mView.getCalculateWorkingCapitalResponse(advanceMoney, plannedEvaluation, registeredAmount, mMakingPlansBean);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void planSubmission(HashMap<String, String> body, BankListBean bean, SimpleBackFragment planPreviewFragment) {
        Intrinsics.checkParameterIsNotNull(body, "body");
        Intrinsics.checkParameterIsNotNull(planPreviewFragment, "planPreviewFragment");
        // The dialog opens before subscribing, so it stays up while the request runs; with no view
        // attached nothing is shown and the request is still sent.
        MakingPlansContract.View mView = MakingPlansPresenter.this.getMView();
        if (null != mView)
            mView.showLoadingDialog("计划提交中...");
        ((FlowableSubscribeProxy) mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as((AutoDisposeConverter) bindLifecycle()))
                .subscribeWith(new CommonSubscriber<HashMap<String, String>>(getMView()) {
                    // body and planPreviewFragment are read inside this callback, so the reply is
                    // handled against the map and fragment given when the request started.
                    public void onNext(HashMap<String, String> response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        super.onNext(response);
                        if (Intrinsics.areEqual(response.get("39"), "00")) {
                            // 判断是否已存在
                            if (planPreviewFragment.findFragment(BankCardMainFragment.class) != null) {
                                // bean is passed on to CheckPlanFragment as received; the two
                                // branches differ only in the fragment class given to
                                // startWithPopTo.
                                planPreviewFragment.startWithPopTo(CheckPlanFragment.Companion.newInstance(bean), BankCardMainFragment.class, false);
                            } else {
                                planPreviewFragment.startWithPopTo(CheckPlanFragment.Companion.newInstance(bean), MainFragment.class, false);
                            }
                            // For request type "390049", a "38" other than "00" is shown as the
                            // warning text in place of the success message.
                            if (Intrinsics.areEqual(body.get("3"), "390049") && !Intrinsics.areEqual(response.get("38"), "00")) {
                                KToastyUtilKt.toastyShortW(App.Companion.getInstance(), response.get("38"));
                            } else {
                                // Reached for any other request type, and for "390049" when "38"
                                // is "00": for example "3" = "390049" with "38" = "00" shows this
                                // fixed text.
                                KToastyUtilKt.toastyShortW(App.Companion.getInstance(), "提交成功~");
                            }
                            // The view is fetched again because it may have gone away while the
                            // request ran.
                            MakingPlansContract.View mView = MakingPlansPresenter.this.getMView();
                            if (null != mView)
                                mView.dismissLoadingDialog();
                        }
                    }
                });
    }

}
