/*
 * Pairs withdrawing with the withdrawal record list, and both presenter calls take a string map.
 * The isRefresh flag of withdrawalsRecord also appears in withdrawalsRecordSuccess, while
 * myWithdrawSuccess takes no arguments.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;
import com.android.lyc.model.bean.MyWithdrawalsRecordBean;

import java.util.HashMap;
import java.util.List;

public interface MyWithdrawMainContract {
    interface View extends BaseView {
        void myWithdrawSuccess();

        void withdrawalsRecordSuccess(List<MyWithdrawalsRecordBean> myWithdrawRecordList,boolean isRefresh);
    }

    interface Presenter extends BasePresenter<View> {
        void myWithdraw(HashMap<String, String> formBuilder);

        void withdrawalsRecord(HashMap<String, String> formBuilder,boolean isRefresh);
    }
}
