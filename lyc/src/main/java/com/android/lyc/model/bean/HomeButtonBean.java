/*
 * Couples an image value with a changeable title; img is a final boxed Integer, fixed at
 * construction and possibly null.
 */
package com.android.lyc.model.bean;

public final class HomeButtonBean {
    private final Integer img;
    private String title;

    public HomeButtonBean(Integer img, String title) {
        this.img = img;
        this.title = title;
    }

    public final Integer getImg() {
        return img;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
