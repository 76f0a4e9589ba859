/*
 * Holds one customer row: name, phone, status and registration time. Each is kept as the string
 * the server sends, so status and time are neither parsed nor validated here.
 */
package com.payment.ktb.model;

/** A CustomerManageEntity as the server sends it (Gson/fastjson target). */
public class CustomerManageEntity {
    private String userName;
    private String userPhone;
    /**
     * Raw status text; no mapping to a label or state is done in this class.
     */
    private String userStatus;
    private String regTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }
}
