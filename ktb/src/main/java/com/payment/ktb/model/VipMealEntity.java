/*
 * Holds one plan option: a code, a price as text, and a selection flag.
 */
package com.payment.ktb.model;

/** A VipMealEntity as the server sends it (Gson/fastjson target). */
public class VipMealEntity {
    private String code;
    private String price;
    /**
     * This is a primitive, so it is false unless set, and the setter lets callers change it after
     * loading.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
