/*
 * Sends the caller's request map through RetrofitHelper.requestsP, applies RxUtil's scheduler
 * helper, binds the stream to the presenter lifecycle, and turns a successful response's field
 * "57" into a BankListBean list for the view. The view is looked up through getMView when the
 * response arrives, so a detached view gets nothing.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.bean.BankListBean;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.ExtremeSpeedContract;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.FlowableSubscribeProxy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches the bank list; unlike getChoiceArea it shows no loading dialog.
 */
@SuppressLint("CheckResult")
public final class ExtremeSpeedPresenter extends RxPresenter<ExtremeSpeedContract.View> implements ExtremeSpeedContract.Presenter {
    /**
     * Set once in the constructor; every getBankList call issues its request through this same
     * helper.
     */
    private final RetrofitHelper mRetrofitHelper;

    public ExtremeSpeedPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getBankList(HashMap<String, String> body) {
        ((FlowableSubscribeProxy)this.mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(this.bindLifecycle())).subscribeWith(new CommonSubscriber<HashMap<String, String>>(this.getMView()) {
            @Override
            public void onNext(HashMap<String, String> response) {
                // Runs first for every response, whatever its status field holds.
                super.onNext(response);
                // Only a response whose field "39" equals "00" is parsed.
                if (Intrinsics.areEqual((String)response.get("39"), "00")) {
                    Gson gson = new Gson();
                    Type type = (new TypeToken<List<? extends BankListBean>>() {}).getType();
                    CharSequence value = (CharSequence)response.get("57");
                    boolean isEmpty;
                    // A null or zero-length "57" is skipped, so getBankListSuccess is never called
                    // for that response.
                    if (value != null && value.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    if (!isEmpty) {
                        // Parsed as a list of BankListBean; the field is read again instead of
                        // reusing value.
                        List list = (List)gson.fromJson((String)response.get("57"), type);
                        // Example: "57" holding "[]" parses to an empty list, which is still
                        // delivered to the view.
                        ExtremeSpeedContract.View view = ExtremeSpeedPresenter.this.getMView();
                        if (view != null) {
                            view.getBankListSuccess(list);
                        }
                    }
                }

            }
        });
    }
}
