/*
 * Turns view actions into field-keyed request maps sent through mRetrofitHelper.requestsP, and
 * turns the field-keyed response maps back into beans for the view. Every call takes the same
 * path: RxUtil.rxSchedulerHelper moves the request onto its schedulers, bindLifecycle binds it,
 * and a CommonSubscriber built on mView reads the result. A response is acted on only when its
 * field "39" equals "00"; any other response gets no handling here beyond super.onNext.
 * getUserInfo is the only method that also writes to mRealmHelper, storing the new User190012
 * after handing it to the view.
 */
package com.android.lyc.presenter.main

import android.annotation.SuppressLint
import com.android.lyc.base.RxPresenter
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.model.bean.UserInfoProfitDetailsBean
import com.android.lyc.model.bean.TransactionDetailsBean
import com.android.lyc.model.db.RealmHelper
import com.android.lyc.model.http.RetrofitHelper
import com.android.lyc.model.prefs.ImplPreferencesHelper
import com.android.lyc.ui.main.contract.MyContract
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.widget.CommonSubscriber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The results of subscribeWith are never kept, so lint's unused-result check is silenced for the
 * whole class.
 */
@SuppressLint("CheckResult")
class MyPresenter(private val mRetrofitHelper: RetrofitHelper, internal var mImplPreferencesHelper: ImplPreferencesHelper, internal var mRealmHelper: RealmHelper) :
        RxPresenter<MyContract.View>(), MyContract.Presenter {
    override fun changePass(body: java.util.HashMap<String, String>) {
        // The dialog is dismissed only in the success branch below.
        mView?.showLoadingDialog("验证信息中...")
        mRetrofitHelper.requestsP(body)
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        if (response["39"] == "00") {
                            mView?.changePassSuccess()
                            mView?.dismissLoadingDialog()
                        }
                    }

                })
    }

    override fun getUserInfo(body: HashMap<String, String>) {
        mRetrofitHelper.requestsP(body)
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        if (response["39"] == "00") {
                            var gson = Gson()
                            var user = User190012()
                            // Field 58 holds a JSON array; without an entry the view and the
                            // stored user stay as they are.
                            var montyinfo: List<UserInfoBean>? = gson.fromJson(response["58"],
                                    object : TypeToken<List<UserInfoBean>>() {}.type)
                            // Only the first parsed entry is used, and the return leaves onNext
                            // before any other response field is read.
                            user.mUserInfoBean = montyinfo?.firstOrNull() ?: return
                            user.cumulativeCashWithdrawal = response["6"]
                            user.userImg = response["48"] ?: ""
                            user.todayDivided = response["44"]
                            user.cumulativeCommission = response["46"]
                            // The !! reads make fields 7, 12 and 13 required; if any of them is
                            // missing, onNext throws and neither the view nor the database is
                            // updated.
                            user.level = response["7"]!!
                            user.byFullAmount = response["12"]!!
                            user.stopWx = response["13"]!!
                            if (response["5"] != null) {
                                // Only the first map from field 5 is read. Its upgradeAmt, for
                                // example 150.0, is stored as the string "150.0".
                                var list = GsonUtil.GsonToListMaps(response["5"]!!)
                                val map = list!![0] as Map<String, Double>
                                user.memberUpgrade = (map["upgradeAmt"] as Double).toString()
                            }

                            // The view gets the user before the database write below runs.
                            mView?.getUserInfoSuccess(user)
                            // 存入数据库
                            mRealmHelper.deleteTable(User190012::class.java)
                            mRealmHelper.insertDBBean(user)
                        }

                    }
                })
    }

    override fun transactionDetails(body: HashMap<String, String>, isEnableLoadMore: Boolean) {
        mRetrofitHelper.requestsP(body)
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        if (response["39"] == "00") {
                            // In this response, field 13 holds the records as a JSON array, unlike
                            // the field 13 read in getUserInfo.
                            var mTransactionDetailsBean: List<TransactionDetailsBean> = Gson().fromJson(response["13"],
                                    object : TypeToken<List<TransactionDetailsBean>>() {}.type)
                            val list: ArrayList<TransactionDetailsBean> = ArrayList()
                            mTransactionDetailsBean.forEach {
                                // Every record is tagged with the request's own field "23", so
                                // each record carries the value it was queried with. The request
                                // must contain that field, or !! throws.
                                it.type = body["23"]!!
                                list.add(it)
                            }
                            // isEnableLoadMore is passed back unchanged, together with response
                            // field 12.
                            mView?.transactionDetailsResponse(list, isEnableLoadMore, response["12"])
                        }
                    }
                })
    }

    override fun getUserInfoProfitDetails(body: HashMap<String, String>, type: String, pullDownToRefresh: Boolean) {
        mRetrofitHelper.requestsP(body)
                .compose<HashMap<String, String>>(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : CommonSubscriber<HashMap<String, String>>(mView) {
                    override fun onNext(response: HashMap<String, String>) {
                        super.onNext(response)
                        if (response["39"] == "00") {
                            // Gson returns null for a null string, so a response without field 57
                            // reaches the view as a null list.
                            var mUserInfoProfitDetailsBean = Gson().fromJson<List<UserInfoProfitDetailsBean>>(response["57"],
                                    object : TypeToken<List<UserInfoProfitDetailsBean>>() {}.type)
                            // pullDownToRefresh is handed back unchanged, alongside response field
                            // 32.
                            mView?.getUserInfoProfitDetailsResponse(mUserInfoProfitDetailsBean, pullDownToRefresh, response["32"])
                        }
                    }
                })
    }

}
