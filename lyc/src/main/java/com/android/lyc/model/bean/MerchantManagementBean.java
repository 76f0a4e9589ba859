/*
 * Holds one merchant row of six text values, such as name, phone, level and freeze status, read
 * through getters only. The class never assigns the fields itself, so each reads null unless
 * something outside fills it.
 */
package com.android.lyc.model.bean;

public final class MerchantManagementBean {
    private String linkPhone;
    private String level;
    private String freezeStatus;
    private String createTime;
    private String merchantCnName;
    private String parentPhone;

    public final String getMerchantCnName() {
        return this.merchantCnName;
    }

    public final String getLinkPhone() {
        return this.linkPhone;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getFreezeStatus() {
        return this.freezeStatus;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getParentPhone() {
        return this.parentPhone;
    }
}
