/*
 * Holds one voucher in six fields, four int and two String, with plain getters and setters.
 * vouchersPrice is an int even though the sample above shows its value in quotes as "200".
 */
package com.payment.ktb.model;

public class VouchersEntity {
 /*       "vouchersPrice": "200",
        "id": 15,
        "vouchersStatus": 1,
        "vouchersName": "6张无卡交易抵用券",
        "expireTime": "2018-05-03 10:25:34",
        "vouchersId": 2*/

 private int vouchersPrice;
 /**
  * id and vouchersId are two separate ints, as in the sample where id is 15 and vouchersId is 2,
  * and nothing here links them.
  */
 private int id;
 private int vouchersStatus;
 private String vouchersName;
 /**
  * expireTime is kept as text like the sample's date-time, and nothing here parses it or checks
  * for expiry.
  */
 private String expireTime;
 private int vouchersId;

    public int getVouchersStatus() {
        return vouchersStatus;
    }

    public void setVouchersStatus(int vouchersStatus) {
        this.vouchersStatus = vouchersStatus;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getVouchersName() {
        return vouchersName;
    }

    public void setVouchersName(String vouchersName) {
        this.vouchersName = vouchersName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVouchersPrice() {
        return vouchersPrice;
    }

    public void setVouchersPrice(int vouchersPrice) {
        this.vouchersPrice = vouchersPrice;
    }

    public int getVouchersId() {
        return vouchersId;
    }

    public void setVouchersId(int vouchersId) {
        this.vouchersId = vouchersId;
    }
}
