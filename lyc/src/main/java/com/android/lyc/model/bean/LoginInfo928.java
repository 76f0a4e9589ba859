/*
 * Realm object tying stored login details to card amount and credit values. Each public getter and
 * setter calls the matching realmGet$ or realmSet$ method of the proxy interface instead of
 * touching the field. A subclass overriding those methods therefore controls storage, while an
 * instance of this class itself just reads and writes its fields. The constructor stamps a
 * time-based id, and every value except id and the nested login object is kept as a string.
 */
package com.android.lyc.model.bean;

import com.android.login.LoginInfo928RealmProxyInterface;
import io.realm.RealmObject;

public class LoginInfo928 extends RealmObject implements LoginInfo928RealmProxyInterface {
    /**
     * Holds the clock reading in milliseconds taken at construction unless later replaced, so two
     * instances built in the same millisecond get the same id.
     */
    private long id;
    /**
     * Reference to a separate Realm object; null until setMLoginInfoBean42 is called.
     */
    private LoginInfoBean42 mLoginInfoBean42;   //登录相关信息
    private String measurementOfTheCard;        //授信卡额度
    //授信卡催款信用
    private String creditReporting1;
    private String creditReporting2;
    private String creditReporting3;
    /**
     * Amounts are strings, so sums or comparisons need parsing first.
     */
    private String fullAmount;        //授信卡全部款度
    private String cardAmount;        //可用款额

    public LoginInfo928(){
        // Goes through setId, and so through realmSet$id, instead of assigning the field directly;
        // for example, a clock reading of 5000 ms gives id 5000.
        setId(System.currentTimeMillis());
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Returns whatever realmGet$mLoginInfoBean42 gives, which may be null.
     */
    public LoginInfoBean42 getMLoginInfoBean42() {
        return realmGet$mLoginInfoBean42();
    }

    public void setMLoginInfoBean42(LoginInfoBean42 mLoginInfoBean42) {
        realmSet$mLoginInfoBean42(mLoginInfoBean42);
    }

    public String getMeasurementOfTheCard() {
        return realmGet$measurementOfTheCard();
    }

    public void setMeasurementOfTheCard(String measurementOfTheCard) {
        realmSet$measurementOfTheCard(measurementOfTheCard);
    }

    public String getCreditReporting1() {
        return realmGet$creditReporting1();
    }

    public void setCreditReporting1(String creditReporting1) {
        realmSet$creditReporting1(creditReporting1);
    }

    public String getCreditReporting2() {
        return realmGet$creditReporting2();
    }

    public void setCreditReporting2(String creditReporting2) {
        realmSet$creditReporting2(creditReporting2);
    }

    public String getCreditReporting3() {
        return realmGet$creditReporting3();
    }

    public void setCreditReporting3(String creditReporting3) {
        realmSet$creditReporting3(creditReporting3);
    }

    public String getFullAmount() {
        return realmGet$fullAmount();
    }

    public void setFullAmount(String fullAmount) {
        realmSet$fullAmount(fullAmount);
    }

    public String getCardAmount() {
        return realmGet$cardAmount();
    }

    public void setCardAmount(String cardAmount) {
        realmSet$cardAmount(cardAmount);
    }

    /**
     * The realmGet$/realmSet$ pairs below are the only code that touches the fields directly; when
     * adding a field, add a matching pair and route its public accessor through it.
     */
    @Override
    public String realmGet$cardAmount() {
        return cardAmount;
    }

    @Override
    public String realmGet$creditReporting1() {
        return creditReporting1;
    }

    @Override
    public String realmGet$creditReporting2() {
        return creditReporting2;
    }

    @Override
    public String realmGet$creditReporting3() {
        return creditReporting3;
    }

    @Override
    public String realmGet$fullAmount() {
        return fullAmount;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public LoginInfoBean42 realmGet$mLoginInfoBean42() {
        return mLoginInfoBean42;
    }

    @Override
    public String realmGet$measurementOfTheCard() {
        return measurementOfTheCard;
    }

    @Override
    public void realmSet$cardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    @Override
    public void realmSet$creditReporting1(String creditReporting1) {
        this.creditReporting1 = creditReporting1;
    }

    @Override
    public void realmSet$creditReporting2(String creditReporting2) {
        this.creditReporting2 = creditReporting2;
    }

    @Override
    public void realmSet$creditReporting3(String creditReporting3) {
        this.creditReporting3 = creditReporting3;
    }

    @Override
    public void realmSet$fullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$mLoginInfoBean42(LoginInfoBean42 mLoginInfoBean42) {
        this.mLoginInfoBean42 = mLoginInfoBean42;
    }

    @Override
    public void realmSet$measurementOfTheCard(String measurementOfTheCard) {
        this.measurementOfTheCard = measurementOfTheCard;
    }
}
