/*
 * Immutable event pairing a phone string with a list of user records, both required to be non-null
 * by the constructor.
 */
package com.android.lyc.model.event;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.UserInfoBean;

import java.util.List;

public final class SearchMerchantManagementOneEvent {

    private final List<UserInfoBean> mUserInfoBean;
    private final String phone;

    public SearchMerchantManagementOneEvent(String phone, List<? extends UserInfoBean> userInfoBean) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(userInfoBean, "mUserInfoBean");
        this.phone = phone;
        // The unchecked cast keeps the same list object, letting a list of any UserInfoBean
        // subtype be returned as List<UserInfoBean>.
        this.mUserInfoBean = (List<UserInfoBean>) userInfoBean;
    }

    public final List<UserInfoBean> getMUserInfoBean() {
        return this.mUserInfoBean;
    }

    public final String getPhone() {
        return this.phone;
    }
}
