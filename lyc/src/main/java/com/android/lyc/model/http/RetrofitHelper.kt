/*
 * Sends requests through the ElnoLorApi service and builds their parameter maps from stored
 * account data. The four HttpHelper overrides pass their arguments unchanged to the matching
 * ElnoLorApi call and return its Flowable. getBodyMap is a separate helper. Callers fill a map and
 * pass it in to add the transaction code under key "3" and, when asked, the user id and merchant
 * number read through RealmHelper. The result is the same kind of HashMap that requestsP and the
 * upload calls take.
 */
package com.android.lyc.model.http

import io.reactivex.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.db.RealmHelper
import com.android.lyc.model.http.api.ElnoLorApi

/**
 * Keeps no state beyond the two injected helpers, and only getBodyMap uses RealmHelper.
 */
class RetrofitHelper(private val elnoLor: ElnoLorApi, private val mRealmHelper: RealmHelper) : HttpHelper {
    override fun uploadUserImage(
        map: HashMap<String, String>,
        parts: List<MultipartBody.Part?>
    ): Flowable<HashMap<String, String>> {
        return elnoLor.uploadUserImage(map, parts)
    }

    /**
     * Adds entries to the given map in place and returns that same instance, not a copy.
     */
    fun getBodyMap(
        map: HashMap<String, String>? = null,
        requestDomain: String? = "",
        addUserId: Boolean = false,
        addUserIdKey: String? = "43",
        addUserMerchantNo: Boolean = false,
        AddUserMerchantNoKey: String? = "42",
        // the other names that callers give the map and the transaction code
        body: HashMap<String, String>? = null, bodyMap: HashMap<String, String>? = null, code: String? = null, cmd: String? = null,
        // flags of user-scoped requests: each asks for the user's merchant no, as addUserMerchantNo does
        isEncrypt: Boolean = false, isSign: Boolean = false, userSecretCode: Boolean = false, ali: Boolean = false,
        isSecure: Boolean = false, encode: Boolean = false, encrypt: Boolean = false, isEncrypted: Boolean = false,
        ifEncrypt: Boolean = false, method: Boolean = false, isDialog: Boolean = false, needToken: Boolean = false
    ): HashMap<String, String> {
        // The map comes from map, then body, then bodyMap, and the !! throws if all three are
        // null.
        val map = map ?: body ?: bodyMap!!
        // The code comes from code, then cmd, then requestDomain. For example, getBodyMap(body =
        // m, code = "A", cmd = "B") puts "A" under key "3" in m.
        val requestDomain = code ?: cmd ?: requestDomain ?: ""
        // A key passed as null falls back to the same default the parameter declares.
        val addUserIdKey = addUserIdKey ?: "43"
        val AddUserMerchantNoKey = AddUserMerchantNoKey ?: "42"
        val addUserMerchantNo = addUserMerchantNo || isEncrypt || isSign || userSecretCode || ali || isSecure || encode ||
                encrypt || isEncrypted || ifEncrypt || method || isDialog || needToken

        if (requestDomain.isNotEmpty()) {
            map["3"] = requestDomain
        }

        // Uses the User190012 info id when that record, its info and its id are all non-null. Any
        // missing link falls through to the LoginInfo928 record, where a null throws.
        if (addUserId) {
            // Like the merchant number below: the login info's id before the user info is stored
            map.put(addUserIdKey, mRealmHelper.getDBBean(User190012::class.java)?.mUserInfoBean?.id
                    ?: mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!.id!!)

        }
        // Here the choice depends only on whether a User190012 record exists. Once it does, its
        // info and merchantNo must be non-null or the !! throws.
        if (addUserMerchantNo) {
            // Prefer the stored user's merchant number, otherwise fall back to the login info
            map.put(
                AddUserMerchantNoKey,
                if (mRealmHelper.getDBBean(User190012::class.java) != null)
                    mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.merchantNo!!
                else
                    mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!.merchantNo!!

            )
        }


        return map
    }



    override fun uploadImage(
        map: HashMap<String, String>,
        parts: List<MultipartBody.Part?>
    ): Flowable<HashMap<String, String>> {
        return elnoLor.uploadImage(map,parts)
    }

    override fun requestsP(body: HashMap<String, String>): Flowable<HashMap<String, String>> {
        return elnoLor.requestsP(body)
    }

    /**
     * Only the third attachment may be null; the body string and attachments are forwarded as
     * given.
     */
    override fun certification(
        body: String,
        Attachment_a: RequestBody,
        Attachment_b: RequestBody,
        Attachment_c: RequestBody?,
        Attachment_d: RequestBody
    ): Flowable<Map<String, String>> {

        return elnoLor.certification(body, Attachment_a, Attachment_b, Attachment_c, Attachment_d)
    }

}
