/*
 * Pairs the account screen's View and Presenter, where each presenter call takes a string request
 * map. The profit and transaction calls also take an isRefresh flag, which their callbacks take as
 * well, and the profit call's toolbar title appears in its callback too.
 * transactionDetailsResponse also carries a last-id string that the request does not take.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;
import com.android.lyc.model.bean.TransactionDetailsBean;
import com.android.lyc.model.bean.User190012;
import com.android.lyc.model.bean.UserInfoProfitDetailsBean;

import java.util.HashMap;
import java.util.List;

public interface MyContract {

    interface View extends BaseView {
        void getUserInfoSuccess(User190012 body);

        void getUserInfoProfitDetailsResponse(List<UserInfoProfitDetailsBean> list, boolean isRefresh, String mToolBarTitle);

        void transactionDetailsResponse(List<TransactionDetailsBean> list, boolean isRefresh, String mLastId);

        void changePassSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(HashMap<String, String> formBuilder);

        void getUserInfoProfitDetails(HashMap<String, String> formBuilder, String mToolBarTitle, boolean isRefresh);

        void transactionDetails(HashMap<String, String> formBuilder, boolean isRefresh);

        void changePass(HashMap<String, String> formBuilder);
    }
}
