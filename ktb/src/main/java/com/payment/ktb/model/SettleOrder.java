/*
 * Holds one settlement record in thirteen fields, each with a plain getter and setter. Amounts,
 * rate and times stay Strings, and settleStatus is an int kept beside the separate
 * settleStatusName text.
 */
package com.payment.ktb.model;

public class SettleOrder {
    private String bankNo;
    private String amount;
    private String free;
    private String real;
    private String bankName;
    /**
     * This field name starts with a capital S, while its accessors are named getSettleType and
     * setSettleType.
     */
    private String SettleType;
    private String settleReqTime;

    public String getSettleReqTime() {
        return settleReqTime;
    }

    public void setSettleReqTime(String settleReqTime) {
        this.settleReqTime = settleReqTime;
    }

    public String getSettleStatusName() {
        return settleStatusName;
    }

    public void setSettleStatusName(String settleStatusName) {
        this.settleStatusName = settleStatusName;
    }

    /**
     * settleStatusName is declared after its accessors, and field order has no effect on them.
     */
    private String settleStatusName;
    private String protect;
    private String settlePayTime;
    private String settleNo;
    private String rate; //费率
    /**
     * This reads 0 until set, and nothing here keeps it in step with settleStatusName.
     */
    private int settleStatus;

    public String getSettleNo() {
        return settleNo;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = settleNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSettleType() {
        return SettleType;
    }

    public void setSettleType(String settleType) {
        // No this. is needed because Java names are case-sensitive, so the parameter settleType
        // does not hide the field SettleType.
        SettleType = settleType;
    }

    public String getProtect() {
        return protect;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSettlePayTime() {
        return settlePayTime;
    }

    public void setSettlePayTime(String settlePayTime) {
        this.settlePayTime = settlePayTime;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
