package com.android.lyc.model.bean;

import kotlin.jvm.internal.Intrinsics;

/**
 * A member of the team list, filled from the server's answer; a new one holds the header row's
 * labels: name, phone, registration date and influence. setTime rejects null. CREATE_TIME is never
 * assigned here, so it is null unless the answer gives it.
 */
public final class MerchantManagementItemBean {
    private String MERCHANT_CN_NAME = "姓名";
    public String PHONE = "电话";
    public CreateTime CREATE_TIME;
    private String time = "注册日期";
    private String count = "影响力";

    public static final class CreateTime {
        private final String time;

        /**
         * time is final and has no setter, so it stays the value set here for the life of the
         * object.
         */
        public CreateTime() {
            this.time = "";
        }

        public final String getTime() {
            return this.time;
        }
    }

    public final String getMERCHANT_CN_NAME() {
        return this.MERCHANT_CN_NAME;
    }

    public final String getPHONE() {
        return this.PHONE;
    }

    public final CreateTime getCREATE_TIME() {
        return this.CREATE_TIME;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final String getCount() {
        return this.count;
    }
}
