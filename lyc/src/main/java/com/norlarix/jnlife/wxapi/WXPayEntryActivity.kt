/*
 * Receives payment results from the WeChat OpenSDK: onCreate passes the launching intent to the
 * shared App.msgApi, which calls back onReq or onResp here. A successful payment response shows a
 * toast and, if SP_IS_MEMBER_PAY is set, raises the stored user's level by one. A failed one shows
 * a failure toast, and in either case the activity finishes.
 */
package com.norlarix.jnlife.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler as ApiEventHandler
import com.tencent.mm.opensdk.modelbase.BaseReq as BaseRequest
import com.tencent.mm.opensdk.modelbase.BaseResp as BaseResponse
import com.android.lyc.app.App
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.db.RealmHelper
import com.android.lyc.model.prefs.ImplPreferencesHelper
import com.android.lyc.util.toastyShortW

class WXPayEntryActivity : Activity(), ApiEventHandler {

    /**
     * Lazy, so the Realm helper is built only when a successful payment has the member flag set.
     */
    private val mRealmHelper: RealmHelper by lazy { RealmHelper() }
    private val mImplPreferencesHelper: ImplPreferencesHelper by lazy { ImplPreferencesHelper() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.msgApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onReq(req: BaseRequest) {
        Log.e("java", "openId: " + req.openId)
        Log.e("java", "transaction: " + req.transaction)
    }

    override fun onResp(resp: BaseResponse) {
        Log.e("java", "errCode: " + resp.errCode)
        Log.e("java", "errStr: " + resp.errStr)
        Log.e("java", "transaction: " + resp.transaction)
        Log.e("java", "openId: " + resp.openId)
        // Responses of any other type are only logged and leave the activity open.
        if (resp.type == 5) {//微信支付
            if (resp.errCode == 0) {
                if (mImplPreferencesHelper.getBoolean("SP_IS_MEMBER_PAY")) {
                    val user190012 = mRealmHelper.getDBBean(User190012::class.java)
                    if (user190012 != null) {
                        // level is kept as a string, so "3" becomes "4"; a non-numeric value makes
                        // toInt throw before the update is saved.
                        user190012.level = (user190012.level.toInt() + 1).toString()
                        mRealmHelper.updateBean(user190012)
                    }
                }
                toastyShortW("支付成功")
            } else {
                toastyShortW("支付失败")
                Log.e("java", "onResp: " + resp.errCode)
            }
            finish()
        }
    }
}
