/*
 * Serializable announcement record holding a title, body text and an update date kept as a
 * preformatted string. The constructor sets all three, and setters can replace any of them later.
 */
package com.android.lyc.model.bean;

import java.io.Serializable;

public final class AnnouncementBean implements Serializable {
    private String title;
    private String content;
    /**
     * Kept as text rather than a date type, so no parsing or formatting happens here.
     */
    private String updateDateStr;

    public AnnouncementBean(String title, String content, String updateDateStr) {
        this.title = title;
        this.content = content;
        this.updateDateStr = updateDateStr;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getUpdateDateStr() {
        return updateDateStr;
    }

    public final void setUpdateDateStr(String updateDateStr) {
        this.updateDateStr = updateDateStr;
    }
}
