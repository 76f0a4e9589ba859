/*
 * Fetches user data for the screen, reshapes it and passes it to both the view and local storage.
 * requestsP sends the request map, the RxUtil scheduler helper is applied, and the subscription is
 * bound through bindLifecycle. The result is handled by a CommonSubscriber built with mView. A
 * response whose field "39" equals "00" is mapped from numbered fields into a User190012. That
 * object is handed to the view and then replaces the stored User190012 rows.
 */
package com.android.lyc.teaching.nine_hundred_and_seventeen.presenter

import android.annotation.SuppressLint
import com.android.lyc.base.RxPresenter
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.bean.UserInfoBean
import com.android.lyc.model.db.RealmHelper
import com.android.lyc.model.http.RetrofitHelper
import com.android.lyc.teaching.nine_hundred_and_seventeen.contract.SeventeenContract
import com.android.lyc.util.GsonUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.widget.CommonSubscriber
import com.google.gson.reflect.TypeToken
import java.util.HashMap

@SuppressLint("CheckResult")
class SeventeenPresenter(
    internal val mRetrofitHelper: RetrofitHelper,
    internal var mRealmHelper: RealmHelper
) : RxPresenter<SeventeenContract.View>(), SeventeenContract.Presenter {

    override fun requestUserInfo(body: java.util.HashMap<String, String>) {
        mRetrofitHelper.requestsP(body)
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(bindLifecycle())
            .subscribeWith(object : CommonSubscriber<java.util.HashMap<String, String>>(mView) {
                override fun onNext(response: java.util.HashMap<String, String>) {
                    super.onNext(response)
                    // Any other value, or no field "39", skips the whole block, so neither the
                    // view nor the database changes.
                    if ("00" == response["39"]) {
                        val mUser18011 = User190012()
                        // Field "58" holds a JSON list. Only its first entry is kept; without one
                        // nothing reaches the view or the database.
                        mUser18011.mUserInfoBean =
                            mMainGson.fromJson<List<UserInfoBean>>(response["58"], object :
                                TypeToken<List<UserInfoBean>>() {}.type)?.firstOrNull() ?: return
                        // Fields "6", "44" and "46" are copied as they are and may be null. "48"
                        // falls back to an empty string, and "7" must be present.
                        mUser18011.cumulativeCashWithdrawal = response["6"]
                        mUser18011.userImg = response["48"] ?: ""
                        mUser18011.todayDivided = response["44"]
                        mUser18011.cumulativeCommission = response["46"]
                        mUser18011.level = response["7"]!!

                        // Field "5" is read as a list of maps, and only the first map's upgradeAmt
                        // is used. A value of 99.0 is stored as "99.0". Without field "5",
                        // memberUpgrade keeps its default.
                        response["5"]
                            ?.let { GsonUtil.GsonToListMaps(it)?.get(0)!! }
                            ?.let {
                                mUser18011.memberUpgrade = (it["upgradeAmt"] as Double).toString()
                            }

                        // If mView is null, the view update is skipped but the data is still
                        // stored.
                        mView?.getUserInfo190112(mUser18011)
                        // Earlier User190012 rows are deleted before the new object is inserted.
                        mRealmHelper.deleteTable(User190012::class.java)
                        mRealmHelper.insertDBBean(mUser18011)
                    }
                }
            })
    }

}
