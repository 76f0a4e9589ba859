package com.android.lyc.model.bean;

import com.android.login.bfo;

public final class TransactionDetailsBean {
    /**
     * The fields start at "0" and "10A", so every getter returns non-null text before any setter
     * runs.
     */
    private String WKmoney = "0";
    private String YKmoney = "0";
    private String dateTime = "0";
    private String type = "10A";

    public final String getWKmoney() {
        return WKmoney;
    }

    /**
     * Each setter here passes its value to bfo.O00000oO before storing it, so the field is
     * assigned only if that call returns normally.
     */
    public final void setWKmoney(String wkMoney) {
        bfo.O00000oO(wkMoney, "<set-?>");
        this.WKmoney = wkMoney;
    }

    public final String getYKmoney() {
        return YKmoney;
    }

    public final void setYKmoney(String ykMoney) {
        bfo.O00000oO(ykMoney, "<set-?>");
        this.YKmoney = ykMoney;
    }

    public final String getDateTime() {
        return dateTime;
    }

    public final void setDateTime(String dateTime) {
        bfo.O00000oO(dateTime, "<set-?>");
        this.dateTime = dateTime;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        bfo.O00000oO(type, "<set-?>");
        this.type = type;
    }
}
