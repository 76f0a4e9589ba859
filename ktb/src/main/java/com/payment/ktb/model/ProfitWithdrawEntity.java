/*
 * Holds one settlement of withdrawn profit: its number, amount, status and time, all as strings
 * taken as received.
 */
package com.payment.ktb.model;

/** A ProfitWithdrawEntity as the server sends it (Gson/fastjson target). */
public class ProfitWithdrawEntity {
    private String settleNo;
    /**
     * Kept as text, so any sum across settlements needs parsing first; an empty or null value is
     * not rejected.
     */
    private String settleAmount;
    /**
     * Raw status text; nothing here maps it.
     */
    private String settleStatus;
    private String settleTime;

    public String getSettleNo() {
        return settleNo;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = settleNo;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }
}
