/*
 * Holds the settings of one login form row for LoginAdapter. The icon resource, title and hint are
 * fixed at construction. The input type, length limit and right-button flag can be changed
 * afterwards through setters. Title and hint must be non-null. The two Integer settings may be
 * stored as null here, but LoginAdapter throws when it renders a row where either is null.
 */
package com.android.lyc.ui.login.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final  class LoginAdapterBean {
    private final int titleImg;
    private final String title;
    private final String etContentHint;
    /**
     * LoginAdapter passes this to EditText.setInputType.
     */
    private Integer editTextLimitType;

    /**
     * LoginAdapter makes the field unfocusable when this is 0 and turns any other value into a
     * maximum-length filter.
     */
    private Integer editTextLimitLength;
    private boolean isShowRightButton;

    public final int getTitleImg() {
        return this.titleImg;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getEtContentHint() {
        return this.etContentHint;
    }

    public final Integer getEditTextLimitType() {
        return this.editTextLimitType;
    }

    public final void setEditTextLimitType(Integer editTextLimitType) {
        this.editTextLimitType = editTextLimitType;
    }

    public final Integer getEditTextLimitLength() {
        return this.editTextLimitLength;
    }

    public final void setEditTextLimitLength(Integer editTextLimitLength) {
        this.editTextLimitLength = editTextLimitLength;
    }



    public final boolean isShowRightButton() {
        return this.isShowRightButton;
    }

    public final void setShowRightButton(boolean isShowRightButton) {
        this.isShowRightButton = isShowRightButton;
    }

    public LoginAdapterBean(int titleImg, String title, String etContentHint, Integer editTextLimitType, Integer editTextLimitLength, boolean isShowRightButton) {
        // Only title and hint are checked; the Integer arguments are stored as given, including
        // null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(etContentHint, "etContentHint");
        this.titleImg = titleImg;
        this.title = title;
        this.etContentHint = etContentHint;
        this.editTextLimitType = editTextLimitType;
        this.editTextLimitLength = editTextLimitLength;
        this.isShowRightButton = isShowRightButton;
    }

    public LoginAdapterBean(int titleImg, String title, String etContentHint, Integer editTextLimitType, Integer editTextLimitLength) {
        // The five-argument form always leaves the right button hidden.
        this(titleImg, title, etContentHint, editTextLimitType, editTextLimitLength, false);
    }

    // Default-argument constructor: bit 0x20 of the mask means isShowRightButton defaults to false

    public LoginAdapterBean(int titleImg, String title, String etContentHint, Integer editTextLimitType, Integer editTextLimitLength, boolean isShowRightButton, int mask, DefaultConstructorMarker marker) {
        // Example: mask 32 yields false whatever flag was passed, while mask 0 keeps the passed
        // flag; every other bit of the mask is ignored.
        this(titleImg, title, etContentHint, editTextLimitType, editTextLimitLength, (mask & 32) != 0 ? false : isShowRightButton);
    }


}
