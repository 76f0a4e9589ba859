/*
 * Mutable, serializable record of one bank card and its holder: account, bank name, holder ID
 * number, phone, limit, bill and repayment days, plus a selection flag and merchant fields. Most
 * upper-case fields are public, so they can be read or written directly as well as through the
 * accessors, which add no checks. Every card value, amounts and days included, is kept as a
 * string; only plancount is numeric and isChecked is boolean.
 */
package com.android.lyc.model.bean;

import java.io.Serializable;

public final class BankListBean implements Serializable {
    /**
     * STATE is private, unlike the other upper-case fields, so it is reached only through its
     * getter and setter.
     */
    private String STATE;
    /**
     * cvn and CVN, like expdate and EXPDATE, are separate fields; writing one never updates the
     * other, so callers must read the one that was actually filled.
     */
    public String cvn;
    public String expdate;
    public String EXPDATE;
    public String CVN;
    public String BANK_ACCOUNT;
    /**
     * Defaults to 0 when never set, being a plain int.
     */
    private int plancount;
    public String BANK_NAME;
    public String ID_CARD_NUMBER;
    public String BANK_PHONE;
    public String ID;
    public String BANK_ACCOUNT_NAME;
    /**
     * Amount held as a string; any arithmetic or comparison must parse it first.
     */
    public String LIMIT_MONEY;
    public String BILL_DAY;
    public String REPAYMENT_DAY;
    private String short_cn_name;
    private String month;
    private String merchant_no;
    /**
     * False until setChecked(true) is called; it is not linked to any card value.
     */
    private boolean isChecked;
    private String merchantId;

    /**
     * Leaves every field at its default: null strings, zero plancount and false isChecked.
     */
    public BankListBean() {
    }

    public final String getSTATE() {
        return STATE;
    }

    public final void setSTATE(String state) {
        STATE = state;
    }

    public final String getCvn() {
        return cvn;
    }

    public final void setCvn(String cvn) {
        this.cvn = cvn;
    }

    public final String getExpdate() {
        return expdate;
    }

    public final void setExpdate(String expdate) {
        this.expdate = expdate;
    }

    /**
     * EXPDATE has no setter, so it changes only when the public field is assigned directly.
     */
    public final String getEXPDATE() {
        return EXPDATE;
    }

    public final String getCVN() {
        return CVN;
    }

    public final void setCVN(String cvn) {
        CVN = cvn;
    }

    public final String getBANK_ACCOUNT() {
        return BANK_ACCOUNT;
    }

    public final void setBANK_ACCOUNT(String bankAccount) {
        BANK_ACCOUNT = bankAccount;
    }

    public final int getPlancount() {
        return plancount;
    }

    public final void setPlancount(int plancount) {
        this.plancount = plancount;
    }

    public final String getBANK_NAME() {
        return BANK_NAME;
    }

    public final void setBANK_NAME(String bankName) {
        BANK_NAME = bankName;
    }

    public final String getID_CARD_NUMBER() {
        return ID_CARD_NUMBER;
    }

    public final void setID_CARD_NUMBER(String idCardNumber) {
        ID_CARD_NUMBER = idCardNumber;
    }

    public final String getBANK_PHONE() {
        return BANK_PHONE;
    }

    public final void setBANK_PHONE(String bankPhone) {
        BANK_PHONE = bankPhone;
    }

    public final String getID() {
        return ID;
    }

    public final void setID(String id) {
        ID = id;
    }

    public final String getBANK_ACCOUNT_NAME() {
        return BANK_ACCOUNT_NAME;
    }

    public final void setBANK_ACCOUNT_NAME(String bankAccountName) {
        BANK_ACCOUNT_NAME = bankAccountName;
    }

    public final String getLIMIT_MONEY() {
        return LIMIT_MONEY;
    }

    public final void setLIMIT_MONEY(String limitMoney) {
        LIMIT_MONEY = limitMoney;
    }

    public final String getBILL_DAY() {
        return BILL_DAY;
    }

    public final void setBILL_DAY(String billDay) {
        BILL_DAY = billDay;
    }

    public final String getREPAYMENT_DAY() {
        return REPAYMENT_DAY;
    }

    public final void setREPAYMENT_DAY(String repaymentDay) {
        REPAYMENT_DAY = repaymentDay;
    }

    public final String getShort_cn_name() {
        return short_cn_name;
    }

    public final void setShort_cn_name(String short_cn_name) {
        this.short_cn_name = short_cn_name;
    }

    public final String getMonth() {
        return month;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final String getMerchant_no() {
        return merchant_no;
    }

    public final void setMerchant_no(String merchant_no) {
        this.merchant_no = merchant_no;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final String getMerchantId() {
        return merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

}
