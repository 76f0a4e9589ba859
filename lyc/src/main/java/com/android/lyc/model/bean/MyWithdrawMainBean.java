/*
 * Holds four money figures as strings: a total, an amount, and today's and yesterday's values. The
 * no-argument constructor sets each to "0", and the class offers no setters, so it never changes
 * them afterwards.
 */
package com.android.lyc.model.bean;

public final class MyWithdrawMainBean {
    private final String countMerMoney;
    private final String money;
    private final String todayMerMoney;
    private final String yesterdayMerMoney;

    public MyWithdrawMainBean() {
        this.countMerMoney = "0";
        this.money = "0";
        this.todayMerMoney = "0";
        this.yesterdayMerMoney = "0";
    }

    public final String getCountMerMoney() {
        return this.countMerMoney;
    }

    public final String getMoney() {
        return this.money;
    }

    public final String getTodayMerMoney() {
        return this.todayMerMoney;
    }

    public final String getYesterdayMerMoney() {
        return this.yesterdayMerMoney;
    }
}
