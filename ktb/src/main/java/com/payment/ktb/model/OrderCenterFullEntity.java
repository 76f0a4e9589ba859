/*
 * Holds the fuller view of one order: card bank and number, goods and product names, order number,
 * price, request time and a status name. Compared with OrderCenterEntity, it carries a ready
 * status name and a single request time in place of separate date, time and status fields.
 */
package com.payment.ktb.model;

/** A OrderCenterFullEntity as the server sends it (Gson/fastjson target). */
public class OrderCenterFullEntity {
    private String cardBank;
    private String cardNo;
    private String goodsName;
    private String orderNo;
    private String orderPrice;
    /**
     * Date and time come in one string that is never parsed, so its format is exactly as received.
     */
    private String orderReqTime;
    /**
     * This is a name rather than a code, so no lookup is needed before it is shown.
     */
    private String orderStatusName;
    private String product;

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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public String getOrderReqTime() {
        return orderReqTime;
    }

    public void setOrderReqTime(String orderReqTime) {
        this.orderReqTime = orderReqTime;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
