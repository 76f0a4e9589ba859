/*
 * Pairs an amount, kept as text, with an int selection type. Both come from the constructor and
 * can be changed through setters.
 */
package com.android.lyc.model.bean;

public final class EggBean {
    private String eggMoney;
    /**
     * No range is enforced, so any int is accepted.
     */
    private int selectType;

    public EggBean(String eggMoney, int selectType) {
        this.eggMoney = eggMoney;
        this.selectType = selectType;
    }

    public final String getEggMoney() {
        return eggMoney;
    }

    public final int getSelectType() {
        return selectType;
    }

    public final void setEggMoney(String eggMoney) {
        this.eggMoney = eggMoney;
    }

    public final void setSelectType(int selectType) {
        this.selectType = selectType;
    }

}
