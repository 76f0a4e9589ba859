/*
 * Holds one profit record tied to an order: the order number and time, the order's amount, the
 * profit earned on it and the profit type, all as strings.
 */
package com.payment.ktb.model;

/** A ProfitDetailEntity as the server sends it (Gson/fastjson target). */
public class ProfitDetailEntity {
    private String amountPrice;
    private String orderNo;
    private String orderTime;
    /**
     * This is text, not a number, and it is independent of amountPrice, so nothing checks that the
     * profit stays within the amount.
     */
    private String profitPrice;
    private String profitType;

    public String getAmountPrice() {
        return amountPrice;
    }

    public void setAmountPrice(String amountPrice) {
        this.amountPrice = amountPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getProfitPrice() {
        return profitPrice;
    }

    public void setProfitPrice(String profitPrice) {
        this.profitPrice = profitPrice;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }
}
