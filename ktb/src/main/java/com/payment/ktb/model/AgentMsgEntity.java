/*
 * Holds one agent notice (id, icon, time, title and type), each field exposed through a getter and
 * a setter.
 */
package com.payment.ktb.model;

/** A AgentMsgEntity as the server sends it (Gson/fastjson target). */
public class AgentMsgEntity {
    /**
     * The int fields default to 0 when the JSON omits them, so id and noticeType cannot tell a
     * missing value from zero; the String fields stay null instead.
     */
    private int id;
    private String noticeIcon;
    private String noticeTime;
    private String noticeTitle;
    private int noticeType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }
}
