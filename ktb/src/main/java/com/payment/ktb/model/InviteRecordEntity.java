/*
 * Holds one invitation record: the invited phone, the registration time and a charge flag, each
 * kept as a string.
 */
package com.payment.ktb.model;

/** A InviteRecordEntity as the server sends it (Gson/fastjson target). */
public class InviteRecordEntity {
    private String userPhone;
    private String regTime;
    /**
     * This is a string rather than a boolean, so the value sent is kept unchanged and callers must
     * compare text.
     */
    private String isCharge;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }
}
