/*
 * Holds one bank's code and name as two plain string properties; neither the getters nor the
 * setters check or convert anything, so null or empty values pass straight through.
 */
package com.payment.ktb.model;

/** A BranchBankEntity as the server sends it (Gson/fastjson target). */
public class BranchBankEntity {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
