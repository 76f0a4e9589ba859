/*
 * Gathers fixed key strings for stored user, login, gesture-password, payment and identity-image
 * data; the private constructor and static INSTANCE make this a single shared holder.
 */
package com.android.lyc.app;

public final class SharedPreferencesConstants {
    public static final SharedPreferencesConstants INSTANCE;

    /**
     * Each value is a compile-time constant, so callers embed the string itself and need
     * rebuilding when one changes; a lookup by a new string will not find entries saved under the
     * old one.
     */
    public static final String SP_USERNAME = "USER_NAME";
    public static final String SP_REMEMBER_PASSWORD = "SP_REMEMBER_PASSWORD";
    public static final String SP_USER_PASSWORD = "SP_USER_PASSWORD";
    public static final String SP_GESTURE_PASSWORD = "SP_GESTURE_PASSWORD";
    public static final String SP_CREATE_GESTURE_PASSWORD = "SP_CREATE_GESTURE_PASSWORD";
    public static final String SP_IS_MEMBER_PAY="SP_IS_MEMBER_PAY";
    /**
     * 是否已经弹出欢迎界面
     */
    public static final String SP_WELCOME = "SP_WELCOME";
    /**
     * 用户二维码
     */
    public static final String SP_USER_QRURL = "SP_USER_QRURL";
    public static final String SP_CUST_REFERRAL_CODE = "SP_CUST_REFERRAL_CODE";
    public static final String SP_ID_CARD_POSITIVE = "SP_ID_CARD_POSITIVE";
    public static final String SP_ID_CARD_SIDE_BACK = "SP_ID_CARD_SIDE_BACK";
    public static final String SP_BANK_CARD_POSITIVE = "SP_BANK_CARD_POSITIVE";
    public static final String SP_ID_HANDHELD_CARD = "SP_ID_HANDHELD_CARD";
    public static final String SP_ID_LIVING_CERTIFICATION = "SP_ID_LIVING_CERTIFICATION";
    public static final String SP_HEAD_PICTURE = "SP_HEAD_PICTURE";
    public static final String SP_CUST_REAL_STATUS = "SP_CUST_REAL_STATUS";
    /**
     * Private, so INSTANCE, set in the static block, is the only instance.
     */
    private SharedPreferencesConstants() {}

    static {
        SharedPreferencesConstants instance = new SharedPreferencesConstants();
        INSTANCE = instance;

    }
}
