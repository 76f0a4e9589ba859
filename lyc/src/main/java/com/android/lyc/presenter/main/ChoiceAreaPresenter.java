/*
 * Requests an area list over the network and hands the parsed list to the view. getChoiceArea
 * shows a loading dialog, then sends the request map through RetrofitHelper.requestsP with the
 * RxUtil scheduler transformer, tied to the presenter lifecycle. The subscriber's onNext checks
 * the reply and uses the request's "3" entry to choose which reply field holds the JSON list. It
 * parses that list with Gson into the bean type chosen by getChoiceAreaType, calls
 * getChoiceAreaSuccess, and then dismisses the dialog.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.base.RxPresenter;
import com.android.lyc.model.bean.ChoiceAreaAddressBean;
import com.android.lyc.model.bean.ChoiceAreaBean;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.ui.main.contract.ChoiceAreaContract;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.FlowableSubscribeProxy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

@SuppressLint("CheckResult")
public final class ChoiceAreaPresenter extends RxPresenter<ChoiceAreaContract.View> implements ChoiceAreaContract.Presenter {
    private final RetrofitHelper mRetrofitHelper;

    public ChoiceAreaPresenter(RetrofitHelper mRetrofitHelper) {
        super();
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getChoiceArea(HashMap<String, String> body, int getChoiceAreaType) {
        ChoiceAreaContract.View mView = this.getMView();
        if (mView != null) {
            mView.showLoadingDialog("获取列表中...");
        }

        ((FlowableSubscribeProxy)this.mRetrofitHelper.requestsP(body).compose(RxUtil.INSTANCE.rxSchedulerHelper()).as(this.bindLifecycle())).subscribeWith(new CommonSubscriber<HashMap<String, String>>(this.getMView()) {
            @Override
            public void onNext(HashMap<String, String> response) {
                super.onNext(response);
                // Only a reply whose "39" entry equals "00" is processed; areEqual copes with a
                // missing entry without throwing. The dismiss call below is reached only through
                // this branch.
                if (Intrinsics.areEqual(response.get("39"), "00")) {
                    Gson gson = new Gson();
                    String areaCode;
                    ChoiceAreaContract.View view;
                    List list;
                    switch(getChoiceAreaType) {
                        case 0:
                        case 1: {
                            Type type = (new TypeToken<List<? extends ChoiceAreaBean>>() {}).getType();
                            // The request's own "3" entry chooses the reply key, not the reply
                            // itself; a missing entry leaves areaCode null, and the code then
                            // falls through to key "38".
                            CharSequence code = (CharSequence)body.get("3");
                            if (code != null) {
                                areaCode = code.toString();
                            } else {
                                areaCode = null;
                            }

                            // The list field depends on the requested area code
                            String key;
                            // Example: a request with "3" set to "520107" and type 1 reads its
                            // list from reply key "57"; any other code, or none, reads key "38".
                            if (Intrinsics.areEqual(areaCode, "520107")) {
                                key = "57";
                            } else {
                                key = "38";
                            }

                            // Gson returns null when the chosen entry is absent, so the view can
                            // receive a null list here.
                            list = (List)gson.fromJson(response.get(key), type);
                            // The view is looked up again inside the callback because it may have
                            // been detached while the request was running.
                            view = ChoiceAreaPresenter.this.getMView();
                            if (view != null) {
                                view.getChoiceAreaSuccess(list, (List)null, getChoiceAreaType);
                            }
                            break;
                        }
                        case 2: {
                            // The same key choice as above, but the elements parse into
                            // ChoiceAreaAddressBean.
                            Type type = (new TypeToken<List<? extends ChoiceAreaAddressBean>>() {}).getType();
                            CharSequence code = (CharSequence)body.get("3");
                            if (code != null) {
                                areaCode = code.toString();
                            } else {
                                areaCode = null;
                            }

                            String key;
                            if (Intrinsics.areEqual(areaCode, "520107")) {
                                key = "57";
                            } else {
                                key = "38";
                            }

                            // Example: type 2 with a "3" code other than "520107" reads key "38"
                            // and calls getChoiceAreaSuccess(null, list, 2).
                            list = (List)gson.fromJson(response.get(key), type);
                            view = ChoiceAreaPresenter.this.getMView();
                            if (view != null) {
                                view.getChoiceAreaSuccess((List)null, list, getChoiceAreaType);
                            }
                        }
                    }

                    // This runs for every type value, including ones the switch ignores, so a "00"
                    // reply always closes the dialog opened at the start.
                    ChoiceAreaContract.View dialogView = ChoiceAreaPresenter.this.getMView();
                    if (dialogView != null) {
                        dialogView.dismissLoadingDialog();
                    }
                }

            }
        });
    }
}
