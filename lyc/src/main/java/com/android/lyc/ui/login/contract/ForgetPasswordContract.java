/*
 * Declares a presenter that takes string parameter maps to request a verification code and to
 * reset the password, reporting only success back to the view.
 */
package com.android.lyc.ui.login.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

import java.util.HashMap;

public interface ForgetPasswordContract {
    interface View extends BaseView{
        void forgetPasswordSuccess();
    }
    interface Presenter extends BasePresenter<View>{
        void getVerificationCode(HashMap<String , String> map);
        void forgetPassword(HashMap<String , String> map);
    }
}
