package com.android.lyc.model.bean;

import java.io.Serializable;

/**
 * A province or city of the area lists (fields "57" of 520107 and 490004/490006): its id, code and
 * name.
 */
public final class ChoiceAreaBean implements Serializable {
    private String id;
    private String areaCode;
    private String divisionName;

    public ChoiceAreaBean() {
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getAreaCode() {
        return areaCode;
    }

    public final void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public final String getDivisionName() {
        return divisionName;
    }

    public final void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }
}
