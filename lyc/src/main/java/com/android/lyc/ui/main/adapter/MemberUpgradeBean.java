/*
 * Data for one JoinMemberMemberAdapter row: a drawable resource id, a title and a selected flag,
 * all mutable. Instances are made through the nested Builder, whose fluent methods each return the
 * same Builder so calls chain. build() copies the three Builder fields into a new bean, so later
 * changes to the Builder do not affect beans already built.
 */
package com.android.lyc.ui.main.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class MemberUpgradeBean {

    private int titleImg;

    public final int getTitleImg() {
        return this.titleImg;
    }

    public final void setTitleImg(int titleImg) {
        this.titleImg = titleImg;
    }

    private String titleName;

    public final String getTitleName() {
        return this.titleName;
    }

    public final void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    private boolean isSelected;

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Rejects a null builder and copies fields as they are, so an unset titleName stays null and
     * an unset titleImg stays 0.
     */
    public MemberUpgradeBean(Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        titleImg = builder.getTitleImg();
        titleName = builder.getTitleName();
        isSelected = builder.getSelected();
    }

    // 在MemberUpgradeBean中创建Builder静态内部类
    public static final class Builder {

        /**
         * Both the fluent methods and the plain setters write these same fields, so the two styles
         * can be mixed.
         */
        private int titleImg;

        public final int getTitleImg() {
            return this.titleImg;
        }

        public final void setTitleImg(int titleImg) {
            this.titleImg = titleImg;
        }

        private String titleName;

        public final String getTitleName() {
            return this.titleName;
        }

        public final void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        private boolean selected;

        public final boolean getSelected() {
            return this.selected;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final MemberUpgradeBean.Builder titleImg(int titleImg) {
            this.titleImg = titleImg;
            return this;
        }

        public final MemberUpgradeBean.Builder titleName(String titleName) {
            // Unlike setTitleName, this fluent form throws when given null.
            Intrinsics.checkParameterIsNotNull(titleName, "titleName");
            this.titleName = titleName;
            return this;
        }

        public final MemberUpgradeBean.Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        /**
         * Can be called repeatedly; each call returns a separate bean holding the Builder's values
         * at that moment.
         */
        public final MemberUpgradeBean build() {
            return new MemberUpgradeBean(this);
        }
    }
}
