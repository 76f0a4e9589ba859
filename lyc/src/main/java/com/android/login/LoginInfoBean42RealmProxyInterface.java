/*
 * Declares the realmGet$ and realmSet$ pairs through which Realm-generated code reads and writes
 * the ten string fields of LoginInfoBean42.
 */
package com.android.login;

/**
 * Field access of LoginInfoBean42 that Realm's code generator shares with the bean (its realmGet$/realmSet$
 * pairs).
 */
public interface LoginInfoBean42RealmProxyInterface {
    /**
     * Getters are in alphabetical field order, and the setters below repeat that order, so each
     * field's pair sits ten lines apart.
     */
    public String realmGet$bankAccount();
    public String realmGet$bankAccountName();
    public String realmGet$bankCode();
    public String realmGet$bankDetail();
    public String realmGet$freezeStatus();
    public String realmGet$id();
    public String realmGet$merchantCnName();
    public String realmGet$merchantNo();
    public String realmGet$parentPhone();
    public String realmGet$phone();
    /**
     * Each setter matches a getter above in field name and String type. A field added here needs
     * both halves so the pairs stay matched.
     */
    public void realmSet$bankAccount(String bankAccount);
    public void realmSet$bankAccountName(String bankAccountName);
    public void realmSet$bankCode(String bankCode);
    public void realmSet$bankDetail(String bankDetail);
    public void realmSet$freezeStatus(String freezeStatus);
    public void realmSet$id(String id);
    public void realmSet$merchantCnName(String merchantCnName);
    public void realmSet$merchantNo(String merchantNo);
    public void realmSet$parentPhone(String parentPhone);
    public void realmSet$phone(String phone);
}
