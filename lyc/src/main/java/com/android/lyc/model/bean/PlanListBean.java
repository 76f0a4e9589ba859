/*
 * Carries one repayment plan of a card as public fields with getters and setters, so callers may
 * read or write each value directly or through its accessors. PLAN_AMT is the only numeric field,
 * and the others are strings or time wrappers. Each of the four timestamps sits in a small nested
 * object holding one long. A second set of mixed-case getters returns the same fields, so both
 * naming forms read the same value.
 */
package com.android.lyc.model.bean;

import java.io.Serializable;

/**
 * A repayment plan of a card (190212): amounts, state and its dates as timestamps. Callers read the
 * fields by name and through their getters.
 */
public class PlanListBean implements Serializable {
    /**
     * The fields are public and non-final, so a write through the field and a write through its
     * setter land on the same value.
     */
    public String ID;
    public String BANK_ACCOUNT;
    public String BANK_ACCOUNT_NAME;
    public String BANK_NAME;
    public String BILL_DAY;
    public String REPAYMENT_DAY;
    public String SALE_FREE;
    public String STATUS;
    public String TYPE;
    /**
     * This is a primitive, so it holds 0.0 until set, where the string fields hold null.
     */
    public double PLAN_AMT;
    public String CB_AMT;
    public String EVERY_NUM;
    public String payed;
    /**
     * No setter exists for this field, so it is written only by direct field access, and
     * getPayBank reads it.
     */
    public String payBank;
    public CREATETIMEBean CREATE_TIME;
    public STARTTIMEBean START_TIME;
    public ENDTIMEBean END_TIME;
    /**
     * UPDATE_TIME reuses the CREATETIMEBean type rather than a type of its own.
     */
    public CREATETIMEBean UPDATE_TIME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBANK_ACCOUNT() {
        return BANK_ACCOUNT;
    }

    public void setBANK_ACCOUNT(String BANK_ACCOUNT) {
        this.BANK_ACCOUNT = BANK_ACCOUNT;
    }

    public String getBANK_ACCOUNT_NAME() {
        return BANK_ACCOUNT_NAME;
    }

    public void setBANK_ACCOUNT_NAME(String BANK_ACCOUNT_NAME) {
        this.BANK_ACCOUNT_NAME = BANK_ACCOUNT_NAME;
    }

    public String getBANK_NAME() {
        return BANK_NAME;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }

    public String getBILL_DAY() {
        return BILL_DAY;
    }

    public void setBILL_DAY(String BILL_DAY) {
        this.BILL_DAY = BILL_DAY;
    }

    public String getREPAYMENT_DAY() {
        return REPAYMENT_DAY;
    }

    public void setREPAYMENT_DAY(String REPAYMENT_DAY) {
        this.REPAYMENT_DAY = REPAYMENT_DAY;
    }

    public String getSALE_FREE() {
        return SALE_FREE;
    }

    public void setSALE_FREE(String SALE_FREE) {
        this.SALE_FREE = SALE_FREE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public double getPLAN_AMT() {
        return PLAN_AMT;
    }

    public void setPLAN_AMT(double PLAN_AMT) {
        this.PLAN_AMT = PLAN_AMT;
    }

    public String getCB_AMT() {
        return CB_AMT;
    }

    public void setCB_AMT(String CB_AMT) {
        this.CB_AMT = CB_AMT;
    }

    public String getEVERY_NUM() {
        return EVERY_NUM;
    }

    public void setEVERY_NUM(String EVERY_NUM) {
        this.EVERY_NUM = EVERY_NUM;
    }

    public String getPayed() {
        return payed;
    }

    public void setPayed(String payed) {
        this.payed = payed;
    }

    public CREATETIMEBean getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(CREATETIMEBean CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public STARTTIMEBean getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(STARTTIMEBean START_TIME) {
        this.START_TIME = START_TIME;
    }

    public ENDTIMEBean getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(ENDTIMEBean END_TIME) {
        this.END_TIME = END_TIME;
    }

    public CREATETIMEBean getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(CREATETIMEBean UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    // the names under which other callers read the same fields
    public double getPlan_AMT() { return PLAN_AMT; }
    /**
     * Each getter here returns the same field as its upper-case counterpart, so a change made
     * through either name shows in both.
     */
    public String getCb_AMT() { return CB_AMT; }
    public String getBank_ACCOUNT() { return BANK_ACCOUNT; }
    public STARTTIMEBean getStart_TIME() { return START_TIME; }
    public ENDTIMEBean getEnd_TIME() { return END_TIME; }
    public String getEvery_NUM() { return EVERY_NUM; }
    public String getPayBank() { return payBank; }

    /**
     * It is Serializable because Java serialization of the plan also writes each non-transient
     * field object. A non-serializable wrapper here would make that throw
     * NotSerializableException.
     */
    public static class CREATETIMEBean implements Serializable {
        /**
         * This is a primitive long, so a wrapper that exists but was never set reads 0, while a
         * missing wrapper leaves the plan's field null.
         */
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * It has the same one-long shape as CREATETIMEBean and is kept as its own type for START_TIME.
     */
    public static class STARTTIMEBean implements Serializable {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Same shape again, used only for END_TIME.
     */
    public static class ENDTIMEBean implements Serializable {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
