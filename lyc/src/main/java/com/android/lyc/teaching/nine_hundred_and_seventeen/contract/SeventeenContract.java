/*
 * Pairs a view that receives a User190012 result with a presenter that requests it from a
 * string-to-string parameter map.
 */
package com.android.lyc.teaching.nine_hundred_and_seventeen.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;
import com.android.lyc.model.bean.User190012;

import java.util.HashMap;

public interface SeventeenContract {
    interface View extends BaseView{
       void getUserInfo190112(User190012 userInfo190112);
    }
    interface Presenter extends BasePresenter<View>{
        void requestUserInfo(HashMap<String, String> map);
    }
}
