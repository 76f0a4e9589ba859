/*
 * Holds one profit entry: profitDay and profitPrice are text in the form the sample above shows,
 * and stsStatus is an int that reads 0 until set.
 */
package com.payment.ktb.model;

public class ProfitSumEntity {
    /*"profitDay": "2018年01月04日",
                "stsStatus": 0,
                "profitPrice": "13.34"*/

    private String profitDay;
    /**
     * profitPrice is kept as a String such as "13.34", so no rounding or parsing happens here.
     */
    private String profitPrice;
    private int stsStatus;

    public int getStsStatus() {
        return stsStatus;
    }

    public void setStsStatus(int stsStatus) {
        this.stsStatus = stsStatus;
    }

    public String getProfitDay() {
        return profitDay;
    }

    public void setProfitDay(String profitDay) {
        this.profitDay = profitDay;
    }

    public String getProfitPrice() {
        return profitPrice;
    }

    public void setProfitPrice(String profitPrice) {
        this.profitPrice = profitPrice;
    }
}
