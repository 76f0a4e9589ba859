/*
 * Sends each request map through mRetrofitHelper.requestsP, runs the reply through
 * RxUtil.rxSchedulerHelper(), ties the subscription to the lifecycle with bindLifecycle(), and
 * handles it in a CommonSubscriber that reports to mView. Replies are string maps in which key
 * "39" holds the status, "00" meaning success, while other numbered keys carry JSON or plain
 * values. Banner and announcement requests are chained so the second is sent only after the first
 * succeeds. Credit and card queries turn an insufficient-balance reply into navigation to
 * JoinMemberFragment, priced from the stored LoginInfo928. The user-info reply replaces the stored
 * User190012 record.
 */
package com.android.lyc.presenter.main

import android.annotation.SuppressLint
import com.android.lyc.base.RxPresenter
import com.android.lyc.base.SimpleBackFragment
import com.android.lyc.app.App
import com.android.lyc.app.Constants.BUNDLE_HOME_PayFragment_IsActivation
import com.android.lyc.app.Constants.BUNDLE_HOME_PayFragment_Money
import com.android.lyc.app.Constants.BUNDLE_HOME_PayFragment_Pay_Title
import com.android.lyc.app.Constants.BUNDLE_HOME_PayFragment_UpgradeLevel
import com.android.lyc.model.bean.AnnouncementBean
import com.android.lyc.model.bean.BannerBean
import com.android.lyc.model.bean.EvaluationRecordBean
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.model.db.RealmHelper
import com.android.lyc.model.http.RetrofitHelper
import com.android.lyc.model.prefs.ImplPreferencesHelper
import com.android.lyc.ui.main.contract.HomeContract
import com.android.lyc.ui.main.fragment.home.CardEvaluationFragment
import com.android.lyc.ui.main.fragment.home.CreditInquiryFragment
import com.android.lyc.ui.main.fragment.home.memberupgrade.JoinMemberFragment
import com.android.lyc.util.RxUtil
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.CommonSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.uber.autodispose.FlowableSubscribeProxy

/**
 * The Disposable returned by each subscribeWith call is not kept, which is the result this
 * suppression silences.
 */
@SuppressLint("CheckResult")
class HomePresenter(
        private var mRetrofitHelper: RetrofitHelper,
        internal var mImplPreferencesHelper: ImplPreferencesHelper, internal var mRealmHelper: RealmHelper

) : RxPresenter<HomeContract.View>(), HomeContract.Presenter {

    override fun requestBannerAndAnnouncement(bodyBanner: HashMap<String, String>, bodyAnnouncement: HashMap<String, String>) {
        // Both lists are captured and reassigned by the lambdas below; bannerList is filled inside
        // flatMap before the announcement request is made, so it is ready when onNext runs. Either
        // list stays empty if its key is absent.
        var bannerList: List<BannerBean> = ArrayList()
        var mAnnouncement: List<AnnouncementBean> = ArrayList()
        mRetrofitHelper.requestsP(bodyBanner)
                .flatMap { response ->
                    if (response["39"] == "00") {
                        // A banner reply without "57" still goes on to the announcement request,
                        // with bannerList left empty.
                        response["57"]?.let {
                            bannerList = mMainGson.fromJson(it, object : TypeToken<List<BannerBean>>() {

                            }.type)
                        }
                        // The inner request gets the scheduler helper too, and its reply replaces
                        // the banner reply in the stream, so onNext below only ever sees the
                        // announcement reply.
                        mRetrofitHelper.requestsP(bodyAnnouncement).compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                    } else {
                        // Throwing here ends the stream with the failing status as the message; no
                        // announcement request is sent and onNext is never reached.
                        throw Exception(response["39"])
                    }
                }
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`<FlowableSubscribeProxy<HashMap<String, String>>>(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    // Handles the announcement reply only; the banner reply was consumed in
                    // flatMap.
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        if (response["39"] == "00") {
                            val gson = Gson()
                            response["60"]?.let {
                                // An empty "60" is skipped rather than parsed, so the view gets an
                                // empty announcement list instead of whatever Gson makes of an
                                // empty string.
                                if (it.isNotEmpty()) {
                                    mAnnouncement = gson.fromJson(it, object : TypeToken<List<AnnouncementBean>>() {
                                    }.type)
                                }
                            }
                            // The view is told only when the announcement status is "00"; any
                            // other status yields no callback, even though the banners were
                            // parsed.
                            mView?.responseBannerAndAnnouncement(bannerList, mAnnouncement)
                        }
                    }
                })
    }

    override fun getEvaluationRecord(body: HashMap<String, String>) {
        mRetrofitHelper.requestsP(body)
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`<FlowableSubscribeProxy<HashMap<String, String>>>(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)

                        if (response["39"] == "00") {
                            val gson = Gson()
                            // The list is parsed straight from "57" and handed to the view without
                            // an emptiness check.
                            mView?.getEvaluationRecordResponse(gson.fromJson(response["57"], object : TypeToken<List<EvaluationRecordBean>>() {}.type))
                        }
                    }
                })
    }

    override fun getCreditCard(body: HashMap<String, String>, creditInquiryFragment: CreditInquiryFragment) {
        // The dialog opened here is closed at the end of onNext, after whichever branch runs.
        mView?.showLoadingDialog("征信查询中...")

        mRetrofitHelper.requestsP(body)
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`<FlowableSubscribeProxy<HashMap<String, String>>>(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    // super.onNext is deliberately called only for failures that are not a low
                    // balance, so the base handler never sees a success or the low-balance case
                    // handled here.
                    override fun onNext(response: HashMap<String, String>) {
                        if (response["39"] == "00") {
                            App.instance.toastyShortW("提交成功，请两分钟后进入查询记录查询")
                        } else {
                            // "39" may hold message text rather than a code: text containing
                            // either insufficient-balance phrase, or the exact code "ZZ", sends
                            // the user to pay instead of showing an error.
                            if (response["39"]!!.contains("金额不足") || response["39"]!!.contains("余额不足") || response["39"] == "ZZ") {

                                val map = HashMap<String, Any>()

                                // The price tier follows the request's "47": "1" picks
                                // creditReporting1, "2" picks creditReporting2, and anything else,
                                // including a missing key or "3", picks creditReporting3.
                                val money: String = when (body["47"]) {
                                    "1" -> {
                                        (mRealmHelper.getDBBean(LoginInfo928::class.java) as LoginInfo928).creditReporting1!!
                                    }
                                    "2" -> {
                                        (mRealmHelper.getDBBean(LoginInfo928::class.java) as LoginInfo928).creditReporting2!!
                                    }
                                    else -> {
                                        (mRealmHelper.getDBBean(LoginInfo928::class.java) as LoginInfo928).creditReporting3!!
                                    }
                                }

                                map[BUNDLE_HOME_PayFragment_Money] = money
                                // These four entries match those built in getCardEvaluation; only
                                // the money differs between the two flows.
                                map[BUNDLE_HOME_PayFragment_Pay_Title] = 0x202
                                map[BUNDLE_HOME_PayFragment_IsActivation] = "C"
                                map[BUNDLE_HOME_PayFragment_UpgradeLevel] = "0"
                                // Navigation is started from the fragment passed in, so the
                                // payment page is pushed on top of that screen.
                                creditInquiryFragment.start(JoinMemberFragment.newInstance(map))

                            } else {
                                super.onNext(response)
                            }
                        }
                        mView?.dismissLoadingDialog()
                    }
                })
    }

    /**
     * The reply is only written to the Realm store; nothing is sent back to the view.
     */
    override fun getUserInfo(body: HashMap<String, String>, homeFragment: SimpleBackFragment) {
        mRetrofitHelper.requestsP(body)
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`<FlowableSubscribeProxy<HashMap<String, String>>>(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        if (response["39"] == "00") {
                            val gson = Gson()
                            // A fresh object is built from this reply alone, so no field of the
                            // previously stored user is carried over.
                            val user = User190012()
                            val list: List<UserInfoBean>? = gson.fromJson(response["58"], object : TypeToken<List<UserInfoBean>>() {
                            }.type)
                            // Only the first entry is used; a reply without one keeps the stored
                            // user.
                            user.mUserInfoBean = list?.firstOrNull() ?: return

                            // Keys "6", "44" and "46" may be absent and are stored as null, "48"
                            // falls back to an empty string, while "7", "12" and "13" are asserted
                            // non-null and throw before the store is touched if missing.
                            user.cumulativeCashWithdrawal = response["6"]
                            user.userImg = response["48"] ?: ""
                            user.todayDivided = response["44"]
                            user.cumulativeCommission = response["46"]
                            user.level = response["7"]!!
                            user.byFullAmount = response["12"]!!
                            user.stopWx = response["13"]!!

                            // Deleting before inserting keeps exactly one User190012 row;
                            // reversing the order would remove the new record as well.
                            mRealmHelper.deleteTable(User190012::class.java)
                            mRealmHelper.insertDBBean(user)
                        }
                    }
                })
    }

    /**
     * Follows getCreditCard, except that the price always comes from measurementOfTheCard rather
     * than from a tier chosen by the request.
     */
    override fun getCardEvaluation(body: HashMap<String, String>, cardEvaluationFragment: CardEvaluationFragment) {
        mView?.showLoadingDialog("卡测评查询中...")

        mRetrofitHelper.requestsP(body)
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`<FlowableSubscribeProxy<HashMap<String, String>>>(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    override fun onNext(response: HashMap<String, String>) {
                        if (response["39"] == "00") {
                            App.instance.toastyShortW("提交成功，请两分钟后进入查询记录查询")
                        } else {
                            if (response["39"]!!.contains("金额不足") || response["39"]!!.contains("余额不足") || response["39"] == "ZZ") {
                                val money = (mRealmHelper.getDBBean(LoginInfo928::class.java) as LoginInfo928).measurementOfTheCard!!

                                val map = HashMap<String, Any>()
                                map[BUNDLE_HOME_PayFragment_Money] = money
                                map[BUNDLE_HOME_PayFragment_Pay_Title] = 0x202
                                map[BUNDLE_HOME_PayFragment_IsActivation] = "C"
                                map[BUNDLE_HOME_PayFragment_UpgradeLevel] = "0"
                                cardEvaluationFragment.start(JoinMemberFragment.newInstance(map))

                            } else {
                                super.onNext(response)
                            }
                        }
                        // Runs after every branch that reaches onNext, closing the dialog opened
                        // at the start of the call.
                        mView?.dismissLoadingDialog()
                    }
                })
    }

    override fun getLoanAndCardUrl(body: HashMap<String, String>) {
        mRetrofitHelper.requestsP(body)
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`<FlowableSubscribeProxy<HashMap<String, String>>>(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)

                        if (response["39"] == "00") {
                            // "38" is asserted non-null, and the request's own "43" is passed back
                            // unchanged beside it.
                            mView?.getLoanAndCardUrlSuccess(response["38"]!!, body["43"])
                        }
                    }
                })
    }
}
