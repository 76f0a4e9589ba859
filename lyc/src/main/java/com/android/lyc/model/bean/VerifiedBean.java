/*
 * Builds a verification entry from an int image value, a title and an image path. Values are
 * gathered on Builder through fluent methods or plain setters. build() then copies them into a new
 * VerifiedBean through the marker constructor. The bean's own setters can change each value
 * afterwards.
 */
package com.android.lyc.model.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerifiedBean {
    /**
     * This is 0 when the builder never set it.
     */
    private int verifiedImg; //认证图片 可 选
    private String title; //认可证标题 必 选
    private String imgPath; //图片路径  可 选

    /**
     * The three values are copied at build time. Changing the builder afterwards does not affect
     * this bean, and one builder can produce several beans.
     */
    private VerifiedBean(VerifiedBean.Builder builder) {
        verifiedImg = builder.getVerifiedImg();
        imgPath = builder.getImgPath();
        title = builder.getTitle();
    }

    /**
     * The marker argument is ignored, and build() passes null for it.
     */
    public VerifiedBean(VerifiedBean.Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public final int getVerifiedImg() {
        return verifiedImg;
    }

    public final void setVerifiedImg(int verifiedImg) {
        this.verifiedImg = verifiedImg;
    }

    public final String getImgPath() {
        return imgPath;
    }

    public final void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builder fields start as 0 and null. The fluent methods return this so calls chain, while the
     * plain setters return nothing.
     */
    public static final class Builder {
        private int verifiedImg; //认证图片
        private String title; //认可证标题
        private String imgPath; //认可证图片路径


        public final int getVerifiedImg() {
            return verifiedImg;
        }

        public final void setVerifiedImg(int verifiedImg) {
            this.verifiedImg = verifiedImg;
        }

        public final String getImgPath() {
            return imgPath;
        }

        public final void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public final String getTitle() {
            return title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        /**
         * Only this fluent title method passes the value to Intrinsics.checkParameterIsNotNull.
         * setTitle and the other fluent methods store their value without that check.
         */
        public final VerifiedBean.Builder title(String title) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            this.title = title;
            return this;
        }

        /**
         * Any int is accepted, including 0 and negative values.
         */
        public final VerifiedBean.Builder verifiedImg(int verifiedImg) {
            this.verifiedImg = verifiedImg;
            return this;
        }

        public final VerifiedBean.Builder imgPath(String imgPath) {
            this.imgPath = imgPath;
            return this;
        }

        /**
         * No field is checked here. For example, new Builder().title("A").build() gives
         * verifiedImg 0, title "A" and imgPath null, and new Builder().build() gives 0, null and
         * null.
         */
        public final VerifiedBean build() {
            return new VerifiedBean(this, null);
        }
    }
}
