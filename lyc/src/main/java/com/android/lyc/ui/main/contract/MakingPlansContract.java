/*
 * Pairs plan calculation with plan submission. getCalculateWorkingCapital takes a form map, and
 * its View callback takes three strings plus a list of plan beans. planSubmission also takes a
 * bank bean and a fragment and has no matching View callback.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;
import com.android.lyc.base.SimpleBackFragment;
import com.android.lyc.model.bean.BankListBean;
import com.android.lyc.model.bean.MakingPlansBean;

import java.util.HashMap;
import java.util.List;

public interface MakingPlansContract {
    interface View extends BaseView {
        void getCalculateWorkingCapitalResponse(String sugCredit, String totalDweRate, String totalSupRate, List<MakingPlansBean> bankListBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void getCalculateWorkingCapital(HashMap<String, String> formBody);

        void planSubmission(HashMap<String, String> formBody, BankListBean bank, SimpleBackFragment simpleBackFragment);
    }
}
