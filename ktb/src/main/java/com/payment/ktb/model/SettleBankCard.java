/*
 * Holds one settlement bank card record: bank name and number, creation time, a memo and a task
 * status, each a string as received.
 */
package com.payment.ktb.model;

/** A SettleBankCard as the server sends it (Gson/fastjson target). */
public class SettleBankCard {
    private String bankName;
    /**
     * The card number is held in full as given; no masking or formatting happens here.
     */
    private String bankNo;
    private String createTime;
    private String memo;
    /**
     * Raw status text, not an enum, so nothing here limits it to known values.
     */
    private String taskStatus;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
