/*
 * Declares a presenter taking string parameter maps for registration and for requesting a
 * verification code; the view is told only of registration success.
 */
package com.android.lyc.ui.login.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

import java.util.HashMap;

public interface RegisterContract {
    interface View extends BaseView{
        void registerSuccess();
    }
    interface Presenter extends BasePresenter<View>{
        void register(HashMap<String,String> map);
        void getVerificationCode(HashMap<String , String> map);
    }
}
