/*
 * Same shape as the first search event: a non-null phone string and a non-null list of user
 * records, held unchanged.
 */
package com.android.lyc.model.event;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.bean.UserInfoBean;

import java.util.List;

public final class SearchMerchantManagementTwoEvent {

    private final List<UserInfoBean> mUserInfoBean;
    private final String phone;

    public SearchMerchantManagementTwoEvent(String phone, List<? extends UserInfoBean> mUserInfoBean) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(mUserInfoBean, "mUserInfoBean");
        this.phone = phone;
        // Stores the caller's list itself; the cast only widens its static element type to
        // UserInfoBean.
        this.mUserInfoBean = (List<UserInfoBean>) mUserInfoBean;
    }

    public final List<UserInfoBean> getMUserInfoBean() {
        return this.mUserInfoBean;
    }

    public final String getPhone() {
        return this.phone;
    }
}
