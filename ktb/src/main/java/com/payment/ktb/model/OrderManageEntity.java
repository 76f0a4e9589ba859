/*
 * Holds one managed order: the user's name, order number, price, status and time, each a plain
 * string. No value is parsed, so comparing prices or sorting by time needs conversion by the
 * caller. A null left by a missing field is returned as is.
 */
package com.payment.ktb.model;

/** A OrderManageEntity as the server sends it (Gson/fastjson target). */
public class OrderManageEntity {
    private String userName;
    private String orderNo;
    private String orderPrice;
    /**
     * Raw status text; nothing here maps it to a label.
     */
    private String orderStatus;
    private String orderTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
