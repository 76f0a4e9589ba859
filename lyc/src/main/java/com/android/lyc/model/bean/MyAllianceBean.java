/*
 * Holds two labelled pairs, h1 with h1Sum and h2 with h2Sum, as mutable strings set through a
 * four-argument constructor or setters. A second constructor takes a bit mask that nulls selected
 * arguments, and the no-argument constructor uses it so that every field starts as null.
 */
package com.android.lyc.model.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MyAllianceBean {
    private String h1;
    private String h1Sum;
    private String h2;
    private String h2Sum;

    public MyAllianceBean(String h1, String h1Sum, String h2, String h2Sum) {
        this.h1 = h1;
        this.h1Sum = h1Sum;
        this.h2 = h2;
        this.h2Sum = h2Sum;
    }

    // Each bit set in defaultsMask replaces the matching argument with null.
    public MyAllianceBean(String h1, String h1Sum, String h2, String h2Sum, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : h1, (defaultsMask & 2) != 0 ? null : h1Sum, (defaultsMask & 4) != 0 ? null : h2, (defaultsMask & 8) != 0 ? null : h2Sum);
    }

    public final String getH1() {
        return this.h1;
    }

    public final void setH1(String h1) {
        this.h1 = h1;
    }

    public final String getH1Sum() {
        return this.h1Sum;
    }

    public final void setH1Sum(String h1Sum) {
        this.h1Sum = h1Sum;
    }

    public final String getH2() {
        return this.h2;
    }

    public final void setH2(String h2) {
        this.h2 = h2;
    }

    public final String getH2Sum() {
        return this.h2Sum;
    }

    public final void setH2Sum(String h2Sum) {
        this.h2Sum = h2Sum;
    }

    public MyAllianceBean() {
        // Mask 15 is 1+2+4+8, so all four bits are set and every argument passed here is replaced
        // with null.
        this(null, null, null, null, 15, null);
    }
}
