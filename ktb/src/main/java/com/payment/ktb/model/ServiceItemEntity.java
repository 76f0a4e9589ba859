/*
 * Holds one service entry: a title, an icon and a url, all plain strings with no validation, so a
 * malformed url or a missing icon is passed on unchanged.
 */
package com.payment.ktb.model;

/** A ServiceItemEntity as the server sends it (Gson/fastjson target). */
public class ServiceItemEntity {
    private String url;
    private String title;
    private String icon;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
