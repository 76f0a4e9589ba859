/*
 * Holds an image and a url read through getters; the class never assigns either.
 */
package com.android.lyc.model.bean;

public final class OperationGuideAndGuidePageBean {
    private String img;
    private String url;

    public final String getImg() {
        return this.img;
    }

    public final String getUrl() {
        return this.url;
    }
}
