/*
 * Describes one row of a settings-style screen: a title and icon, an optionally editable title
 * with an input type, a start text, background and bottom images, and colour and visibility flags.
 * Instances are made only through the nested Builder: callers set values on it, by fluent calls or
 * plain setters, and then build() copies every value into a new MyBean once. After that, only
 * title, start and rightTextColor can change on the built object; the rest are fixed.
 */
package com.android.lyc.model.bean;

import com.android.login.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyBean {
    private final String bottomImg;
    private String title;
    private String start;
    /**
     * Copied from the builder's isVisibilityBottomButton, which defaults to false, and exposed as
     * getVisibilityBottomButton; as a boxed Boolean it can also be null if the builder was given
     * null.
     */
    private final Boolean visibilityBottomButton;
    private final int titleImg;
    private final int inputType;
    private final int titleTextColor;
    private final boolean isVisibilityLineView;
    /**
     * Boxed like visibilityBottomButton, so it is null when the builder received null; callers
     * that unbox it must check first.
     */
    private final Boolean titleTextFocusable;
    /**
     * Not final, unlike most fields, so setRightTextColor can recolour the right text after
     * building without a new builder.
     */
    private int rightTextColor;
    private final int backgroundImg;
    private final boolean isDefaultBottomImg;
    private final boolean isDefaultBackground;
    private final boolean isEditTextTitle;
    private final boolean isSeparated;

    /**
     * Collects values before a MyBean is built; fields with no initializer start at 0, false or
     * null, and build() reads them all through the getters below. Each value can be set two ways:
     * a plain setter returning void, or a fluent method of the same name returning this so that
     * calls chain, as in new Builder().title("A").start("B").build().
     */
    public static final class Builder {
        private int backgroundImg;
        private String bottomImg;
        private boolean isEditTextTitle;
        private boolean isSeparated;
        private boolean isVisibilityLineView;
        private String start;
        /**
         * Capitalised unlike the other fields, but reached through getInputType, setInputType and
         * inputType like any other field; it is 0 unless set.
         */
        private int InputType;
        private String title;
        private int titleImg;
        /**
         * These four defaults, together with the two declared further down, are what a built
         * MyBean carries for any value the caller leaves alone.
         */
        private boolean isDefaultBackground = false;
        private boolean isDefaultBottomImg = true;
        private int titleTextColor = R.color.bg_3;
        private Boolean titleTextFocusable = true;

        public final int getTitleImg() {
            return this.titleImg;
        }

        public final void setTitleImg(int titleImg) {
            this.titleImg = titleImg;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Unlike the fluent title(String), this setter accepts null, so a title can be cleared or
         * left null before build().
         */
        public final void setTitle(String title) {
            this.title = title;
        }

        public final boolean isEditTextTitle() {
            return this.isEditTextTitle;
        }

        public final void setEditTextTitle(boolean isEditTextTitle) {
            this.isEditTextTitle = isEditTextTitle;
        }

        public final int getInputType() {
            return this.InputType;
        }

        public final void setInputType(int inputType) {
            this.InputType = inputType;
        }

        public final String getStart() {
            return this.start;
        }

        public final void setStart(String start) {
            this.start = start;
        }

        public final int getBackgroundImg() {
            return this.backgroundImg;
        }

        public final void setBackgroundImg(int backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public final String getBottomImg() {
            return this.bottomImg;
        }

        public final void setBottomImg(String bottomImg) {
            this.bottomImg = bottomImg;
        }

        public final boolean isVisibilityLineView() {
            return this.isVisibilityLineView;
        }

        public final void setVisibilityLineView(boolean isVisibilityLineView) {
            this.isVisibilityLineView = isVisibilityLineView;
        }

        public final boolean isSeparated() {
            return this.isSeparated;
        }

        public final void setSeparated(boolean isSeparated) {
            this.isSeparated = isSeparated;
        }

        public final boolean isDefaultBackground() {
            return this.isDefaultBackground;
        }

        public final void setDefaultBackground(boolean isDefaultBackground) {
            this.isDefaultBackground = isDefaultBackground;
        }

        public final boolean isDefaultBottomImg() {
            return this.isDefaultBottomImg;
        }

        public final void setDefaultBottomImg(boolean isDefaultBottomImg) {
            this.isDefaultBottomImg = isDefaultBottomImg;
        }

        public final int getTitleTextColor() {
            return this.titleTextColor;
        }

        public final void setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
        }

        public final Boolean getTitleTextFocusable() {
            return this.titleTextFocusable;
        }

        public final void setTitleTextFocusable(Boolean titleTextFocusable) {
            this.titleTextFocusable = titleTextFocusable;
        }

        public final Boolean isVisibilityBottomButton() {
            return this.isVisibilityBottomButton;
        }

        public final void setVisibilityBottomButton(Boolean isVisibilityBottomButton) {
            this.isVisibilityBottomButton = isVisibilityBottomButton;
        }

        public final int getRightTextColor() {
            return this.rightTextColor;
        }

        public final void setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
        }

        /**
         * Declared after the methods, yet like every field initializer it runs when the builder is
         * created, so R.color.bg_3 and false are already in place before any setter or build()
         * call.
         */
        private int rightTextColor = R.color.bg_3;
        private Boolean isVisibilityBottomButton = false;

        public final Builder rightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public final Builder titleImg(int titleImg) {
            this.titleImg = titleImg;
            return this;
        }

        /**
         * Rejects null with an exception from checkNotNullParameter before storing anything; start
         * and bottomImg below do the same, while the numeric and boolean fluent methods have
         * nothing to check.
         */
        public final Builder title(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            return this;
        }

        public final Builder isEditTextTitle(boolean isEditTextTitle) {
            this.isEditTextTitle = isEditTextTitle;
            return this;
        }

        public final Builder inputType(int inputType) {
            this.InputType = inputType;
            return this;
        }

        public final Builder start(String start) {
            Intrinsics.checkNotNullParameter(start, "start");
            this.start = start;
            return this;
        }

        public final Builder backgroundImg(int backgroundImg) {
            this.backgroundImg = backgroundImg;
            return this;
        }

        public final Builder bottomImg(String bottomImg) {
            Intrinsics.checkNotNullParameter(bottomImg, "bottomImg");
            this.bottomImg = bottomImg;
            return this;
        }

        public final Builder isVisibilityLineView(boolean isVisibilityLineView) {
            this.isVisibilityLineView = isVisibilityLineView;
            return this;
        }

        public final Builder isSeparated(boolean isSeparated) {
            this.isSeparated = isSeparated;
            return this;
        }

        public final Builder isDefaultBackground(boolean isDefaultBackground) {
            this.isDefaultBackground = isDefaultBackground;
            return this;
        }

        public final Builder isDefaultBottomImg(boolean isDefaultBottomImg) {
            this.isDefaultBottomImg = isDefaultBottomImg;
            return this;
        }

        public final Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public final Builder titleTextFocusable(Boolean titleTextFocusable) {
            this.titleTextFocusable = titleTextFocusable;
            return this;
        }

        /**
         * Takes a boxed Boolean with no null check, so passing null leaves the built object's
         * getVisibilityBottomButton returning null.
         */
        public final Builder isVisibilityBottomButton(Boolean isVisibilityBottomButton) {
            this.isVisibilityBottomButton = isVisibilityBottomButton;
            return this;
        }

        /**
         * Each call makes a fresh MyBean from the builder's current values, so one builder can
         * produce several rows; changing the builder afterwards leaves beans already built
         * unchanged, since each value was copied at build time.
         */
        public final MyBean build() {
            return new MyBean(this, null);
        }
    }

    /**
     * Being private, it is reached only through the public two-argument constructor below, and it
     * copies each of the fifteen builder values once through the builder's getters.
     */
    private MyBean(Builder builder) {
        this.titleImg = builder.getTitleImg();
        this.title = builder.getTitle();
        this.isEditTextTitle = builder.isEditTextTitle();
        this.inputType = builder.getInputType();
        this.start = builder.getStart();
        this.backgroundImg = builder.getBackgroundImg();
        this.bottomImg = builder.getBottomImg();
        this.isVisibilityLineView = builder.isVisibilityLineView();
        this.isSeparated = builder.isSeparated();
        this.isDefaultBackground = builder.isDefaultBackground();
        this.isDefaultBottomImg = builder.isDefaultBottomImg();
        this.titleTextColor = builder.getTitleTextColor();
        this.titleTextFocusable = builder.getTitleTextFocusable();
        this.visibilityBottomButton = builder.isVisibilityBottomButton();
        this.rightTextColor = builder.getRightTextColor();
    }

    /**
     * Entry point used by build(); the marker argument is ignored and may be null, as build()
     * passes it.
     */
    public MyBean(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public final int getTitleImg() {
        return this.titleImg;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * This setter, setStart and setRightTextColor are the only setters on the built object, and
     * none of them checks its argument, so null is accepted for title and start even though the
     * builder's fluent methods reject it.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final boolean isEditTextTitle() {
        return this.isEditTextTitle;
    }

    public final int getInputType() {
        return this.inputType;
    }

    public final String getStart() {
        return this.start;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final int getBackgroundImg() {
        return this.backgroundImg;
    }

    public final String getBottomImg() {
        return this.bottomImg;
    }

    public final boolean isVisibilityLineView() {
        return this.isVisibilityLineView;
    }

    public final boolean isSeparated() {
        return this.isSeparated;
    }

    public final boolean isDefaultBackground() {
        return this.isDefaultBackground;
    }

    public final boolean isDefaultBottomImg() {
        return this.isDefaultBottomImg;
    }

    public final int getTitleTextColor() {
        return this.titleTextColor;
    }

    public final Boolean getTitleTextFocusable() {
        return this.titleTextFocusable;
    }

    public final int getRightTextColor() {
        return this.rightTextColor;
    }

    public final void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    public final Boolean getVisibilityBottomButton() {
        return this.visibilityBottomButton;
    }
}
