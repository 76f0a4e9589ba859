/*
 * Joins a View and Presenter for card plans, bank lists, channels, confirm codes, card binding,
 * orders and unbinding. Each presenter call takes a string request map. The View callbacks take
 * lists of beans, strings or an int position.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;
import com.android.lyc.model.bean.BankListBean;
import com.android.lyc.model.bean.ChannelBean;
import com.android.lyc.model.bean.LandBindingBean;
import com.android.lyc.model.bean.PlanDetailListBean;
import com.android.lyc.model.bean.PlanListBean;
import com.android.lyc.ui.main.fragment.home.intelligentcard.SelectAMerchantFragment;

import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public interface IntelligentCardMainContract {
    interface View extends BaseView {
        void getPlanListResponse(List<PlanListBean> list);

        void getPlanListDetailResponse(List<PlanDetailListBean> list);

        void getBankListSuccess(List<BankListBean> data);

        void getChannelSuccess(List<ChannelBean> list);

        void sendConfirmCodeSuccess(String msg);

        void addBankCardSuccess(String res);
        void startAndPausePlanResponse(String res);

        void placeAnOrderSuccess(String res);

        void untiedBankSuccess(int position);

        void deletePlanSuccess(int position);

        void landBindingSuccess(List<LandBindingBean> list);

        /**
         * Takes a bank bean together with a binding bean, unlike landBindingSuccess, which takes
         * only a list.
         */
        void landBindingOpenChannel(BankListBean bankListBean, LandBindingBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getPlanList(HashMap<String, String> formBuilder);

        void getPlanDetailList(HashMap<String, String> formBuilder);

        void getBankList(HashMap<String, String> formBuilder);

        void getChannel(HashMap<String, String> formBuilder, String cat);

        void sendConfirmCode(HashMap<String, String> formBuilder);

        void addBankCard(HashMap<String, String> formBuilder);

        void startAndPausePlan(HashMap<String, String> formBuilder, String url);

        void placeAnOrder(HashMap<String, String> formBuilder);

        /**
         * landBinding is overloaded. This form takes only the map; the one below also takes a bank
         * bean, a channel bean and a fee code.
         */
        void landBinding(HashMap<String, String> formBuilder);

        void orderPaymentVerificationCode(HashMap<String, String> formBuilder);

        void landBinding(HashMap<String, String> formBuilder, BankListBean bankListBean, ChannelBean channelBean, String feeCode);
        /**
         * Besides the bank and channel beans, this call takes the merchant-selection fragment and
         * a code string.
         */
        void landBindingYk(HashMap<String, String> formBuilder, BankListBean bankListBean, ChannelBean channelBean, SelectAMerchantFragment selectAMerchantFragment, String code);

        /**
         * This overload of startAndPausePlan takes a second map and a subtype string in place of
         * the url string.
         */
        void startAndPausePlan(HashMap<String, String> yyyyMMddHH, HashMap<String, String> formBuilder, String subtype);

        /**
         * Its int position has the same type as the one untiedBankSuccess takes. deletePlan and
         * deletePlanSuccess pair in the same way, and deletePlan also takes a fragment.
         */
        void untiedBank(HashMap<String, String> formBuilder, int position);

        void deletePlan(HashMap<String, String> formBuilder, SupportFragment supportFragment, int position);
    }
}
