/*
 * Read-only image URL and type pair; no code here assigns either field.
 */
package com.android.lyc.model.bean;

public final class BasicInfoBean {
    private String imageUrl;
    private String type;

    public final String getType() {
        return type;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

}
