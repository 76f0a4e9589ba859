/*
 * Holds one row of MemberUpgradeAdapter: a title, styled content, a selection flag and a drawable
 * resource id. The title and content are fixed at construction, while isSelect and img can be
 * changed later and only show after the row is bound again.
 */
package com.android.lyc.ui.main.adapter;

import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberUpgradeAdapterBean {
    
    private final String title;

    public final String getTitle() {
        return this.title;
    }

    private final SpannableStringBuilder content;

    public final SpannableStringBuilder getContent() {
        return this.content;
    }

    private boolean isSelect;

    public final boolean isSelect() {
        return this.isSelect;
    }

    // 设置是否选中会员
    public final void setSelect(boolean select) {
        this.isSelect = select;
    }

    /**
     * Drawable resource id; 0 tells the adapter to set no image.
     */
    private int img;

    public final int getImg() {
        return this.img;
    }

    // 设置会员的图片
    public final void setImg(int img) {
        this.img = img;
    }

    public MemberUpgradeAdapterBean(String title, SpannableStringBuilder content, boolean isSelect, int img) {
        this.title = title;
        this.content = content;
        this.isSelect = isSelect;
        this.img = img;
    }

    /**
     * Each set bit of defaultsMask replaces one argument with its default: 1 gives a null title, 2
     * null content, 4 isSelect false and 8 img 0; constructorMarker is ignored.
     */
    public MemberUpgradeAdapterBean(String title, SpannableStringBuilder content, boolean isSelect, int img, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        this((defaultsMask & 1) != 0 ? (String) null : title,
                (defaultsMask & 2) != 0 ? (SpannableStringBuilder) null : content,
                (defaultsMask & 4) != 0 ? false : isSelect,
                (defaultsMask & 8) != 0 ? 0 : img);
    }

    /**
     * Mask 15 sets all four bits, giving a null title and content, unselected, with img 0.
     */
    public MemberUpgradeAdapterBean() {
        this((String) null, (SpannableStringBuilder) null, false, 0, 15, (DefaultConstructorMarker) null);
    }

}
