/*
 * Pairs verification with image upload. verified has the no-argument verifiedSuccess callback,
 * while uploadImage takes a map, a type and its description and has no View callback.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

import java.util.HashMap;

public interface VerifiedContract {
    interface View extends BaseView {
        void verifiedSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void verified(HashMap<String, String> formBuilder);

        void uploadImage(HashMap<String, String> formBody, String type, String typeDescribe);
    }
}
