/*
 * Declares the realmGet$ and realmSet$ pairs for the nineteen fields of UserInfoBean. Eighteen of
 * them are strings. createTime is a CreateTime object, so its value is a link to another Realm
 * model that has its own accessor interface with a time string.
 */
package com.android.login;

import com.android.lyc.model.bean.CreateTime;

/**
 * Field access of UserInfoBean that Realm's code generator shares with the bean (its realmGet$/realmSet$
 * pairs).
 */
public interface UserInfoBeanRealmProxyInterface {
    /**
     * Getters come first in alphabetical field order, and the setters below repeat that order, so
     * each field's getter and setter sit nineteen lines apart.
     */
    public String realmGet$bankAccount();
    public String realmGet$bankAccountName();
    public String realmGet$bankCode();
    public String realmGet$bankDetail();
    /**
     * This is the only getter that does not return a String; it returns the linked CreateTime
     * object.
     */
    public CreateTime realmGet$createTime();
    public String realmGet$freezeStatus();
    public String realmGet$headUrl();
    public String realmGet$id();
    public String realmGet$idCardNumber();
    public String realmGet$isIntermediaryValid();
    public String realmGet$linkPhone();
    public String realmGet$merchantCnName();
    public String realmGet$merchantNo();
    public String realmGet$phone();
    public String realmGet$screensAllNumber();
    public String realmGet$screensNumber();
    public String realmGet$status();
    public String realmGet$totalAmount();
    public String realmGet$totalMoney();
    public void realmSet$bankAccount(String bankAccount);
    public void realmSet$bankAccountName(String bankAccountName);
    public void realmSet$bankCode(String bankCode);
    public void realmSet$bankDetail(String bankDetail);
    /**
     * This is the only setter whose argument is a CreateTime rather than a String, matching the
     * getter's type.
     */
    public void realmSet$createTime(CreateTime createTime);
    public void realmSet$freezeStatus(String freezeStatus);
    public void realmSet$headUrl(String headUrl);
    public void realmSet$id(String id);
    public void realmSet$idCardNumber(String idCardNumber);
    public void realmSet$isIntermediaryValid(String isIntermediaryValid);
    public void realmSet$linkPhone(String linkPhone);
    public void realmSet$merchantCnName(String merchantCnName);
    public void realmSet$merchantNo(String merchantNo);
    public void realmSet$phone(String phone);
    public void realmSet$screensAllNumber(String screensAllNumber);
    public void realmSet$screensNumber(String screensNumber);
    public void realmSet$status(String status);
    public void realmSet$totalAmount(String totalAmount);
    public void realmSet$totalMoney(String totalMoney);
}
