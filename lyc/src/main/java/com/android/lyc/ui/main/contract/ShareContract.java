/*
 * Pairs an empty share View with a presenter whose single call, getVerificationCode, takes a
 * string request map.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

import java.util.HashMap;

public interface ShareContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getVerificationCode(HashMap<String, String> formBuilder);
    }
}
