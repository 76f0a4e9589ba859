/*
 * One row of a revenue leaderboard: phone, merchant name, total amount as a double, and an int
 * item. Setters store values as given, and fields start as null or zero.
 */
package com.android.lyc.model.bean;

public final class RevenueLeaderBoardBean {
    private String PHONE;//电话号码
    private String MERCHANT_CN_NAME; //商户名称
    /**
     * As a binary double, the total can carry rounding noise. For example, 0.1 + 0.2 gives
     * 0.30000000000000004, so format it before showing it.
     */
    private double amt; //总金额
    private int item;

    public final String getPHONE() {
        return PHONE;
    }

    public final void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public final String getMERCHANT_CN_NAME() {
        return MERCHANT_CN_NAME;
    }

    public final void setMERCHANT_CN_NAME(String MERCHANT_CN_NAME) {
        this.MERCHANT_CN_NAME = MERCHANT_CN_NAME;
    }

    public final double getAmt() {
        return amt;
    }

    public final void setAmt(double amt) {
        this.amt = amt;
    }

    public final int getItem() {
        return item;
    }

    public final void setItem(int item) {
        this.item = item;
    }
}
