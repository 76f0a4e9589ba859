/*
 * Holds one transaction summary entry as four Strings that start non-null: both money fields and
 * dateTime start as "0", and type starts as "10A". Because the setters refuse null, the getters
 * never return null while fields change only through these setters.
 */
package com.android.lyc.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionDetailsBean {
    private String WKmoney = "0";
    private String YKmoney = "0";
    private String dateTime = "0";
    /**
     * Type is text, so compare it with equals, for example "10A".equals(getType()), not with ==.
     */
    private String type = "10A";

    public final String getWKmoney() {
        return WKmoney;
    }

    /**
     * Each setter here passes its value to Intrinsics.checkParameterIsNotNull before storing it,
     * so a null is refused and the field keeps its value.
     */
    public final void setWKmoney(String wkMoney) {
        Intrinsics.checkParameterIsNotNull(wkMoney, "<set-?>");
        this.WKmoney = wkMoney;
    }

    public final String getYKmoney() {
        return YKmoney;
    }

    public final void setYKmoney(String ykMoney) {
        Intrinsics.checkParameterIsNotNull(ykMoney, "<set-?>");
        this.YKmoney = ykMoney;
    }

    public final String getDateTime() {
        return dateTime;
    }

    public final void setDateTime(String dateTime) {
        Intrinsics.checkParameterIsNotNull(dateTime, "<set-?>");
        this.dateTime = dateTime;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }
}
