/*
 * Holds one notice for display: title, content, icon, time and url, all as plain strings. Nothing
 * is parsed, so the time stays in whatever format it arrives in, and the icon and url are not
 * checked to be valid addresses.
 */
package com.payment.ktb.model;

/** A MessageNoticeEntity as the server sends it (Gson/fastjson target). */
public class MessageNoticeEntity {
    private String noticeContent;
    private String noticeIcon;
    private String noticeTime;
    private String noticeTitle;
    /**
     * This is stored as text only; nothing here turns it into a Uri.
     */
    private String noticeUrl;

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeIcon() {
        return noticeIcon;
    }

    public void setNoticeIcon(String noticeIcon) {
        this.noticeIcon = noticeIcon;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
