/*
 * Realm object for a merchant's login profile: merchant number and name, id, freeze status, phone,
 * bank account details and a parent phone, all as strings. Public getters and setters forward to
 * the realmGet$/realmSet$ methods of the proxy interface rather than reading the fields. A
 * subclass overriding those methods therefore decides where values are kept, while on an instance
 * of this class they simply read and write its fields. It is the type of the nested login object
 * held by LoginInfo928.
 */
package com.android.lyc.model.bean;

import com.android.login.LoginInfoBean42RealmProxyInterface;
import io.realm.RealmObject;

public class LoginInfoBean42 extends RealmObject implements LoginInfoBean42RealmProxyInterface {
    private String merchantNo;          //商户号
    /**
     * Unlike the id in LoginInfo928, this id is a string and the constructor assigns nothing, so
     * it stays null until setId is called.
     */
    private String id;
    /**
     * Free text; no value is checked or mapped here.
     */
    private String freezeStatus;        //冻结状态
    private String merchantCnName;      //商户名字
    private String phone;               //手机号
    private String bankAccount;         //银行卡卡号
    private String bankDetail;          //银行详细信息
    /**
     * Kept apart from bankDetail; neither setter affects the other.
     */
    private String bankCode;
    private String bankAccountName;     //银行账户名称
    private String parentPhone;         //渠道上级手机号码

    /**
     * Leaves every field null; Realm model classes need a public no-argument constructor to be
     * instantiated.
     */
    public LoginInfoBean42() {
    }

    /**
     * Reads through realmGet$merchantNo rather than the field, so an override of that method
     * changes what is returned.
     */
    public String getMerchantNo() {
        return realmGet$merchantNo();
    }

    public void setMerchantNo(String merchantNo) {
        realmSet$merchantNo(merchantNo);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getFreezeStatus() {
        return realmGet$freezeStatus();
    }

    public void setFreezeStatus(String freezeStatus) {
        realmSet$freezeStatus(freezeStatus);
    }

    public String getMerchantCnName() {
        return realmGet$merchantCnName();
    }

    public void setMerchantCnName(String merchantCnName) {
        realmSet$merchantCnName(merchantCnName);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * The account number stays as text, so leading zeros are preserved.
     */
    public String getBankAccount() {
        return realmGet$bankAccount();
    }

    public void setBankAccount(String bankAccount) {
        realmSet$bankAccount(bankAccount);
    }

    public String getBankDetail() {
        return realmGet$bankDetail();
    }

    public void setBankDetail(String bankDetail) {
        realmSet$bankDetail(bankDetail);
    }

    public String getBankCode() {
        return realmGet$bankCode();
    }

    public void setBankCode(String bankCode) {
        realmSet$bankCode(bankCode);
    }

    public String getBankAccountName() {
        return realmGet$bankAccountName();
    }

    public void setBankAccountName(String bankAccountName) {
        realmSet$bankAccountName(bankAccountName);
    }

    public String getParentPhone() {
        return realmGet$parentPhone();
    }

    public void setParentPhone(String parentPhone) {
        realmSet$parentPhone(parentPhone);
    }

    /**
     * Each realmGet$/realmSet$ method touches only its own field, with no conversion or check;
     * null passes through unchanged.
     */
    @Override
    public String realmGet$bankAccount() {
        return bankAccount;
    }

    @Override
    public String realmGet$bankAccountName() {
        return bankAccountName;
    }

    @Override
    public String realmGet$bankCode() {
        return bankCode;
    }

    @Override
    public String realmGet$bankDetail() {
        return bankDetail;
    }

    @Override
    public String realmGet$freezeStatus() {
        return freezeStatus;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$merchantCnName() {
        return merchantCnName;
    }

    @Override
    public String realmGet$merchantNo() {
        return merchantNo;
    }

    @Override
    public String realmGet$parentPhone() {
        return parentPhone;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    /**
     * Setters store the argument as given, so passing null clears a value.
     */
    @Override
    public void realmSet$bankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    @Override
    public void realmSet$bankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    @Override
    public void realmSet$bankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    @Override
    public void realmSet$bankDetail(String bankDetail) {
        this.bankDetail = bankDetail;
    }

    @Override
    public void realmSet$freezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$merchantCnName(String merchantCnName) {
        this.merchantCnName = merchantCnName;
    }

    @Override
    public void realmSet$merchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    @Override
    public void realmSet$parentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }
}
