/*
 * Pairs a bank-list request, which takes a string parameter map, with a View callback that takes a
 * list of bank beans.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;
import com.android.lyc.model.bean.BankListBean;

import java.util.HashMap;
import java.util.List;

public interface ExtremeSpeedContract {
    interface View extends BaseView {
        void getBankListSuccess(List<BankListBean> bankListBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void getBankList(HashMap<String, String> formBuilder);
    }
}
