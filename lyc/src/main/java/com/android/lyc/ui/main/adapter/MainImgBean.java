/*
 * Immutable description of one MainImgAdapter row: a local image resource, an optional image URL,
 * the view size, four margins and an optional button title. All fields are final and are only read
 * back through getters.
 */
package com.android.lyc.ui.main.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainImgBean {

    private final int img;

    /**
     * Takes precedence over img when it is a non-empty http URL; it must not be null, because the
     * adapter calls length() on it.
     */
    private final String imgUrl;

    /**
     * Pixel size; if either width or height is 0, the adapter leaves the layout's own size and
     * margins in place.
     */
    private final int ivWidth;

    private final int ivHeight;

    /**
     * Margins are given in dp and converted to pixels by the adapter.
     */
    private final int leftMargin;

    private final int topMargin;

    private final int rightMargin;

    private final int bottomMargin;

    /**
     * Null hides mBtnNextStep in the row; any non-null value, even an empty one, shows it.
     */
    private final String buttonTitle;

    public final int getImg() {
        return this.img;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final int getIvHeight() {
        return this.ivHeight;
    }

    public final int getIvWidth() {
        return this.ivWidth;
    }

    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    public final int getLeftMargin() {
        return this.leftMargin;
    }

    public final int getRightMargin() {
        return this.rightMargin;
    }

    public final int getTopMargin() {
        return this.topMargin;
    }

    public MainImgBean(int img, String imgUrl, int ivWidth, int ivHeight, int leftMargin, int topMargin, int rightMargin, int bottomMargin, String buttonTitle) {
        this.img = img;
        this.imgUrl = imgUrl;
        this.ivWidth = ivWidth;
        this.ivHeight = ivHeight;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.buttonTitle = buttonTitle;
    }

    /**
     * Bit 0x100 of defaultsMask (the ninth argument, buttonTitle) replaces the passed title with
     * null; all other arguments pass through and constructorMarker is ignored. Example: a mask of
     * 0x100 yields a bean with no button.
     */
    public MainImgBean(int img, String imgUrl, int ivWidth, int ivHeight, int leftMargin, int topMargin, int rightMargin, int bottomMargin, String buttonTitle, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this(img, imgUrl, ivWidth, ivHeight, leftMargin, topMargin, rightMargin, bottomMargin, (defaultsMask & 0x100) != 0 ? (String) null : buttonTitle);
    }

}
