/*
 * Pairs an area-choice View and Presenter. The presenter call takes a string request map plus an
 * area int, and the View callback takes two bean lists and an int of the same kind, so the two
 * ints can be matched.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;
import com.android.lyc.model.bean.ChoiceAreaAddressBean;
import com.android.lyc.model.bean.ChoiceAreaBean;

import java.util.HashMap;
import java.util.List;

public interface ChoiceAreaContract {
    interface View extends BaseView {
        void getChoiceAreaSuccess(List<ChoiceAreaBean> mProvince, List<ChoiceAreaAddressBean> itemList, int area);
    }
    interface Presenter extends BasePresenter<View> {
         void getChoiceArea(HashMap<String, String> requestBodyBuilder, int area);
    }
}
