/*
 * Links the home screen View to its Presenter. Each presenter call takes string request maps, and
 * three of them also take a fragment. The View's three callbacks take banner and announcement
 * lists, two URL strings, and a list of evaluation records.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;
import com.android.lyc.base.SimpleBackFragment;
import com.android.lyc.model.bean.AnnouncementBean;
import com.android.lyc.model.bean.BannerBean;
import com.android.lyc.model.bean.EvaluationRecordBean;
import com.android.lyc.ui.main.fragment.home.CardEvaluationFragment;
import com.android.lyc.ui.main.fragment.home.CreditInquiryFragment;

import java.util.HashMap;
import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        void responseBannerAndAnnouncement(List<BannerBean> list, List<AnnouncementBean> list1);

        void getLoanAndCardUrlSuccess(String loanUrl, String creditcardUrl);
        void getEvaluationRecordResponse(List<EvaluationRecordBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes two separate maps, matching the two lists that responseBannerAndAnnouncement
         * takes.
         */
        void requestBannerAndAnnouncement(HashMap<String, String> formBuilder, HashMap<String, String> formBuilder1);

        void getLoanAndCardUrl(HashMap<String, String> formBuilder);

        void getEvaluationRecord(HashMap<String, String> formBuilder);

        void getCardEvaluation(HashMap<String, String> formBuilder, CardEvaluationFragment cardEvaluationFragment);
        void getCreditCard(HashMap<String, String> formBuilder, CreditInquiryFragment creditInquiryFragment);
        void getUserInfo(HashMap<String, String> formBuilder, SimpleBackFragment simpleBackFragment);
    }
}
