/*
 * Holds one news item: title image, title, type, date, content and share url, all strings that
 * must be non-null. The six-argument constructor and every setter reject null, and the masked
 * constructor can default the share url to an empty string before delegating.
 */
package com.android.lyc.model.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsBean {
    private String titleImg;
    private String title;
    private String type;
    private String date;
    private String content;
    private String shareurl;

    /**
     * Checks run in parameter order before any field is set, so the first null argument throws and
     * no object is returned.
     */
    public NewsBean(String titleImg, String title, String type, String date, String content, String shareurl) {
        Intrinsics.checkNotNullParameter(titleImg, "titleImg");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(shareurl, "shareurl");
        this.titleImg = titleImg;
        this.title = title;
        this.type = type;
        this.date = date;
        this.content = content;
        this.shareurl = shareurl;
    }

    // Bit 32 of defaultsMask replaces shareurl with an empty string.
    public NewsBean(String titleImg, String title, String type, String date, String content, String shareurl, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 32 is tested and other bits are ignored, so with mask 33 titleImg is still
        // passed through as given and, if it is null, the six-argument constructor rejects it.
        this(titleImg, title, type, date, content, (defaultsMask & 32) != 0 ? "" : shareurl);
    }

    public final String getTitleImg() {
        return this.titleImg;
    }

    public final void setTitleImg(String titleImg) {
        Intrinsics.checkNotNullParameter(titleImg, "<set-?>");
        this.titleImg = titleImg;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final String getShareurl() {
        return this.shareurl;
    }

    /**
     * As with the other setters, a null share url is refused; to clear it, pass an empty string,
     * which is also what the masked constructor stores.
     */
    public final void setShareurl(String shareurl) {
        Intrinsics.checkNotNullParameter(shareurl, "<set-?>");
        this.shareurl = shareurl;
    }
}
