/*
 * Holds one payment order in fourteen fields with plain getters and setters, plus a toString that
 * prints every field. Money-like values such as amount, real, free and refund are Strings, so no
 * arithmetic or rounding happens here. orderStatus and orderStatusName are set separately, and
 * nothing here keeps them in step.
 */
package com.payment.ktb.model;

public class PaymentOrder {
    private String orderStatusName;
    private String orderType;
    private String orderPayTime;
    private String orderNo;
    /**
     * The amount is stored exactly as given, for example "100.00". Sorting such values as strings
     * puts "10" before "9", so numeric work needs parsing first.
     */
    private String amount;
    private String real;
    private String bankNo;
    private String free;
    private String bankName;
    private String googsId;
    private String orderReqTime;
    private String refund;

    /**
     * Because this is an int, an unset status reads 0, whereas the String fields read null.
     */
    private int orderStatus;

    public String getGoogsName() {
        return googsName;
    }

    public void setGoogsName(String googsName) {
        this.googsName = googsName;
    }

    /**
     * googsName is declared after its accessors, and field position has no effect on them.
     */
    private String googsName;

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderReqTime() {
        return orderReqTime;
    }

    public void setOrderReqTime(String orderReqTime) {
        this.orderReqTime = orderReqTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReal() {
        return real;
    }

    public void setReal(String real) {
        this.real = real;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getGoogsId() {
        return googsId;
    }

    public void setGoogsId(String googsId) {
        this.googsId = googsId;
    }

    /**
     * A null String field prints inside quotes, as amount='null', while orderStatus prints without
     * quotes, as orderStatus=0; the fields appear in this fixed order, not in declaration order.
     */
    @Override
    public String toString() {
        return "PaymentOrder{" +
                "amount='" + amount + '\'' +
                ", googsName='" + googsName + '\'' +
                ", orderPayTime='" + orderPayTime + '\'' +
                ", orderStatusName='" + orderStatusName + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderReqTime='" + orderReqTime + '\'' +
                ", bankName='" + bankName + '\'' +
                ", orderStatus=" + orderStatus +
                ", real='" + real + '\'' +
                ", bankNo='" + bankNo + '\'' +
                ", free='" + free + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", refund='" + refund + '\'' +
                ", googsId='" + googsId + '\'' +
                '}';
    }
}
