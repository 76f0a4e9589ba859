/*
 * Mutable row of customer-service contact data: an int image value, a type, a member name, a phone
 * number and a description. The constructor supplies all five, and setters can replace any of
 * them.
 */
package com.android.lyc.model.bean;

public final class CustomerServiceBean {
    /**
     * Stored as an int rather than a path or URL, and passed through without any check.
     */
    private int userImg;//头像角标
    private String type;//类型
    private String member;//成员
    /**
     * Plain text with no format check here.
     */
    private String phone;//手机号码
    private String info;//描述信息

    public CustomerServiceBean(int userImg, String type, String member, String phone, String info) {
        this.userImg = userImg;
        this.type = type;
        this.member = member;
        this.phone = phone;
        this.info = info;
    }

    public final int getUserImg() {
        return userImg;
    }

    public final void setUserImg(int userImg) {
        this.userImg = userImg;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getMember() {
        return member;
    }

    public final void setMember(String member) {
        this.member = member;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getInfo() {
        return info;
    }

    public final void setInfo(String info) {
        this.info = info;
    }

}
