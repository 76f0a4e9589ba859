/*
 * Declares get/set pairs for eight persisted values: a long id, a link to a LoginInfoBean42, and
 * six Strings. The proxy in this package implements them. Its copy, update and detach code casts
 * both source and target objects to this interface to move each value across.
 */
package com.android.login;

import com.android.lyc.model.bean.LoginInfoBean42;

public interface LoginInfo928RealmProxyInterface {


    public long realmGet$id();
    public void realmSet$id(long value);


    public LoginInfoBean42 realmGet$mLoginInfoBean42();
    public void realmSet$mLoginInfoBean42(LoginInfoBean42 value);


    public String realmGet$measurementOfTheCard();
    public void realmSet$measurementOfTheCard(String value);


    public String realmGet$creditReporting1();
    public void realmSet$creditReporting1(String value);


    public String realmGet$creditReporting2();
    public void realmSet$creditReporting2(String value);


    public String realmGet$creditReporting3();
    public void realmSet$creditReporting3(String value);


    public String realmGet$fullAmount();
    public void realmSet$fullAmount(String value);


    public String realmGet$cardAmount();
    public void realmSet$cardAmount(String value);
}
