/*
 * Holds one order as a list row shows it: card bank and number, order number, product, type,
 * status, price, and separate date and time strings. Every value is text, so the price is not a
 * number and must be parsed by any caller that does arithmetic. Date and time are never joined or
 * validated here.
 */
package com.payment.ktb.model;

/** A OrderCenterEntity as the server sends it (Gson/fastjson target). */
public class OrderCenterEntity {
    private String cardBank;
    private String cardNo;
    private String date;
    private String orderNo;
    /**
     * Kept as text, so formatting such as decimal places is exactly what was received; parse it
     * before comparing amounts.
     */
    private String price;
    private String product;
    private String status;
    private String time;
    private String type;

    public String getCardBank() {
        return cardBank;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
