package com.payment.ktb.model;

/** A BankCard as the server sends it (Gson/fastjson target). */
public class BankCard {
    private String bankName;
    private String bankNo;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
