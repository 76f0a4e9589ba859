/*
 * Holds one bound card's bank, icon, number and type name, plus a selected flag.
 */
package com.payment.ktb.model;

/** A BindCardEntity as the server sends it (Gson/fastjson target). */
public class BindCardEntity {
    private String cardBank;
    private String cardIcon;
    private String cardNo;
    private String cardTypeName;
    /**
     * selected defaults to false when the JSON lacks it and is a plain flag; nothing here limits a
     * list to one selected card.
     */
    private boolean selected;

    public String getCardBank() {
        return cardBank;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public String getCardIcon() {
        return cardIcon;
    }

    public void setCardIcon(String cardIcon) {
        this.cardIcon = cardIcon;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
