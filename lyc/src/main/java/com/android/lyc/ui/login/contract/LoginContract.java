/*
 * Declares a login presenter that logs in from a parameter map, credentials, a remember flag and
 * an Activity, and that stores and reads the remember-password flag; the view hears only of
 * success.
 */
package com.android.lyc.ui.login.contract;

import android.app.Activity;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

import java.util.HashMap;

public interface LoginContract {
    interface View extends BaseView{
        void loginSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void doLogin(HashMap<String,String> map, String userName, String password,boolean isRemember,Activity activity);
        void setRememberPassword(boolean isRemember);
        boolean getRememberPassword();
    }
}
