/*
 * Drives identity verification: verified submits the verification fields and uploadImage sends one
 * image file, both through the RetrofitHelper held as mDataManager. Requests run on RxUtil's
 * schedulers and are bound to the presenter's lifecycle. Each handler acts only when the
 * response's result code signals success. A successful upload stores the returned image reference
 * in preferences under the caller's image type, and a successful verification tells the view and
 * closes the loading dialog.
 */
package com.android.lyc.presenter.main;

import android.annotation.SuppressLint;

import com.uber.autodispose.AutoDisposeConverter;
import com.android.lyc.base.RxPresenter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subscribers.DisposableSubscriber;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;
import com.android.lyc.ui.main.contract.VerifiedContract;
import com.android.lyc.util.KSystemUtilKt;
import com.android.lyc.util.RxUtil;
import com.android.lyc.widget.CommonSubscriber;
import com.uber.autodispose.FlowableSubscribeProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public final class VerifiedPresenter extends RxPresenter<VerifiedContract.View> implements VerifiedContract.Presenter{

    private final RetrofitHelper mDataManager;
    /**
     * Not final because setMImplPreferencesHelper can replace it. uploadImage reads it through the
     * getter when the response arrives, so a replacement made before then is the one written to.
     */
    private ImplPreferencesHelper mImplPreferencesHelper;

    @Override
    public void verified(HashMap<String, String> body) {
        // The loading dialog is shown only for verification, not for image uploads.
        VerifiedContract.View loadingView = getMView();
        if (loadingView != null) {
            loadingView.showLoadingDialog("提交认证中...");
        }
        ((FlowableSubscribeProxy) mDataManager.requestsP(body).compose(RxUtil.INSTANCE.<HashMap<String,String>>rxSchedulerHelper())
                .as((AutoDisposeConverter) bindLifecycle())).subscribeWith((DisposableSubscriber) new CommonSubscriber<Map<String, String>>(getMView()) {

                    @Override
                    public void onNext(Map<String, String> response) {
                        super.onNext(response);
                        if(Intrinsics.areEqual(response.get("39"),"00")){
                            VerifiedContract.View view = VerifiedPresenter.this.getMView();
                            if (view != null) {
                                view.verifiedSuccess();
                            }
                            // Re-fetched after verifiedSuccess so a view detached in that callback
                            // is not touched. Within this handler the dialog closes only on the
                            // success path.
                            view = VerifiedPresenter.this.getMView();
                            if (view != null) {
                                view.dismissLoadingDialog();
                            }
                        }
                    }
                });
    }

    /**
     * imgPath is wrapped in a single-element list because filesToMultipartBodyParts is given a
     * list of files; the body map is sent alongside it as the other request fields.
     */
    @Override
    public void uploadImage(HashMap<String, String> body, final String imgPath, final String imgType) {
        List<File> mFile=new ArrayList<>();
        mFile.add(new File(imgPath));
        ((FlowableSubscribeProxy) mDataManager.uploadImage(body,KSystemUtilKt.filesToMultipartBodyParts(mFile)).compose(RxUtil.INSTANCE.<HashMap<String,String>>rxSchedulerHelper())
                .as((AutoDisposeConverter) bindLifecycle())).subscribeWith((DisposableSubscriber) new CommonSubscriber<Map<String, String>>(getMView()) {

                    @Override
                    public void onNext(Map<String, String> response) {
                        super.onNext(response);
                        if(Intrinsics.areEqual(response.get("39"),"00")){
                            // field "57" carries the stored image reference, kept under the image type
                            String imageValue = response.get("57");
                            // A null or empty reference is skipped, so any earlier value stored
                            // under the same imgType is kept.
                            if(imageValue != null && imageValue.length() != 0) {
                                getMImplPreferencesHelper().putString(imgType, imageValue);
                            }
                        }
                    }
                });
    }

    public VerifiedPresenter(RetrofitHelper mDataManager, ImplPreferencesHelper mImplPreferencesHelper) {
        super();
        this.mDataManager = mDataManager;
        this.mImplPreferencesHelper = mImplPreferencesHelper;
    }

    public final ImplPreferencesHelper getMImplPreferencesHelper() {
        return this.mImplPreferencesHelper;
    }

    /**
     * Rejects null through the Kotlin intrinsic check, which throws before the field is changed.
     */
    public final void setMImplPreferencesHelper(ImplPreferencesHelper mImplPreferencesHelper) {
        Intrinsics.checkParameterIsNotNull(mImplPreferencesHelper, "<set-?>");
        this.mImplPreferencesHelper = mImplPreferencesHelper;
    }
}
