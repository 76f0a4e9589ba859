package com.android.lyc.model.http

import com.android.login.Observable
import com.android.login.MultipartBody
import com.android.login.FilePart
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.User190012
import com.android.lyc.model.db.RealmHelper
import com.android.lyc.model.http.api.ElnoLorApi

class RetrofitHelper(private val elnoLor: ElnoLorApi, private val mRealmHelper: RealmHelper) : HttpHelper {
    override fun uploadUserImage(
        map: HashMap<String, String>,
        parts: List<MultipartBody.Part?>
    ): Observable<HashMap<String, String>> {
        return elnoLor.uploadUserImage(map, parts)
    }

    fun getBodyMap(
        map: HashMap<String, String>,
        requestDomain: String = "",
        addUserId: Boolean = false,
        addUserIdKey: String = "43",
        addUserMerchantNo: Boolean = false,
        AddUserMerchantNoKey: String = "42"
    ): HashMap<String, String> {

        if (requestDomain.isNotEmpty()) {
            map["3"] = requestDomain
        }

        if (addUserId) {
            map.put(addUserIdKey, mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.id!!)

        }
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
    ): Observable<HashMap<String, String>> {
        return elnoLor.uploadImage(map,parts)
    }

    override fun requestsP(body: HashMap<String, String>): Observable<HashMap<String, String>> {
        return elnoLor.requestsP(body)
    }

    override fun certification(
        body: String,
        Attachment_a: FilePart,
        Attachment_b: FilePart,
        Attachment_c: FilePart?,
        Attachment_d: FilePart
    ): Observable<Map<String, String>> {

        return elnoLor.certification(body, Attachment_a, Attachment_b, Attachment_c, Attachment_d)
    }

}
