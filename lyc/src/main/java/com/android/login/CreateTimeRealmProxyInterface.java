package com.android.login;

/**
 * Field access of CreateTime that Realm's code generator shares with the bean (its realmGet$/realmSet$
 * pairs).
 */
public interface CreateTimeRealmProxyInterface {
    public String realmGet$time();
    public void realmSet$time(String time);
}
