/*
 * One trading-volume point: a creation time String and an int amount. Both are stored unchecked.
 */
package com.android.lyc.model.bean;

public final class TradingVolumeBean {
    private String CREATE_TIME;
    /**
     * Being an int, the amount holds only whole numbers up to 2,147,483,647.
     */
    private int trd_amount;

    public final String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public final void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public final int getTrd_amount() {
        return trd_amount;
    }

    public final void setTrd_amount(int trd_amount) {
        this.trd_amount = trd_amount;
    }
}
