/*
 * Holds one bank's icon, name and type code, plus a selected flag.
 */
package com.payment.ktb.model;

/** A BankType as the server sends it (Gson/fastjson target). */
public class BankType {
    private String bankIcon;
    private String bankName;
    private String bankType;
    /**
     * selected defaults to false and is independent of the other fields; nothing here keeps a list
     * down to one selected BankType.
     */
    private boolean selected;

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
