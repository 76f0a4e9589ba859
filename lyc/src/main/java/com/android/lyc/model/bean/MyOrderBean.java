/*
 * Holds one order or product entry as a mutable record: point totals, price, type, postage
 * details, description, status, image url, id and name. Every field has a getter and setter, and
 * only setNAME checks its argument.
 */
package com.android.lyc.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class MyOrderBean {
    /**
     * Both point values default to 0; nothing here relates integral to totalIntegral, so any check
     * that one stays within the other is left to the caller.
     */
    private int totalIntegral;
    private int integral;
    private String type;
    private String postType;
    private String postName;
    private String descript;
    private String postNumber;
    private String STATUS;
    private String url;
    /**
     * Public as well as reachable through getID and setID, so it can be written directly; it is
     * null until set.
     */
    public String ID;
    /**
     * Starts as an empty string rather than null, and setNAME rejects null with an exception, so
     * the setter keeps the name non-null.
     */
    private String NAME = "";
    /**
     * A double, unlike the point values held as ints; it is 0.0 until setPrice is called.
     */
    private double price;

    public final String getID() {
        return this.ID;
    }

    public final void setID(String id) {
        this.ID = id;
    }

    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final String getPostType() {
        return this.postType;
    }

    public final void setPostType(String postType) {
        this.postType = postType;
    }

    public final String getPostName() {
        return this.postName;
    }

    public final void setPostName(String postName) {
        this.postName = postName;
    }

    public final String getSTATUS() {
        return this.STATUS;
    }

    public final void setSTATUS(String status) {
        this.STATUS = status;
    }

    public final String getDescript() {
        return this.descript;
    }

    public final void setDescript(String descript) {
        this.descript = descript;
    }

    public final String getPostNumber() {
        return this.postNumber;
    }

    public final void setPostNumber(String postNumber) {
        this.postNumber = postNumber;
    }

    public final int getTotalIntegral() {
        return this.totalIntegral;
    }

    public final void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getNAME() {
        return this.NAME;
    }

    public final void setNAME(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.NAME = name;
    }

    public final int getIntegral() {
        return this.integral;
    }

    public final void setIntegral(int integral) {
        this.integral = integral;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
