/*
 * Describes one merchant entry in a promotion list: merchant number, id, phone, Chinese name,
 * freeze status, creation time, level and group, plus a button type. Only buttonType has a setter.
 * The other fields are only read through getters and stay null until something assigns them
 * outside these methods.
 */
package com.android.lyc.model.bean;

public final class PromotionManagementList {
    private String MERCHANT_NO;
    private String id;
    private String PHONE;
    private String MERCHANT_CN_NAME;
    private String FREEZE_STATUS;
    private CREATE_TIME_BEAN CREATE_TIME;
    private String LEVEL;
    private String MERCHANT_GROUP;

    /**
     * This is the one field the class lets callers change, through setButtonType.
     */
    private String buttonType; //按钮类型

    public final String getButtonType() {
        return buttonType;
    }

    public final void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public final String getMERCHANT_CN_NAME() {
        return MERCHANT_CN_NAME;
    }

    public final String getMERCHANT_NO() {
        return MERCHANT_NO;
    }

    public final String getId() {
        return id;
    }

    public final String getPHONE() {
        return PHONE;
    }

    public final String getFREEZE_STATUS() {
        return FREEZE_STATUS;
    }

    /**
     * This can return null, so getCREATE_TIME().getTime() throws a NullPointerException when no
     * time was set. Check the holder before reading it.
     */
    public final PromotionManagementList.CREATE_TIME_BEAN getCREATE_TIME() {
        return CREATE_TIME;
    }

    public final String getLEVEL() {
        return LEVEL;
    }

    public final String getMERCHANT_GROUP() {
        return MERCHANT_GROUP;
    }

    /**
     * Wraps the creation time as a single String behind a getter, with no setter.
     */
    public static final class CREATE_TIME_BEAN {
        private String time;

        public final String getTime() {
            return time;
        }
    }
}
