/*
 * Getter and setter contract for the persisted imageUrl and type strings.
 */
package com.android.login;

public interface LoginInfoBean57RealmProxyInterface {
   String realmGet$imageUrl();

   String realmGet$type();

   void realmSet$imageUrl(String value);

   void realmSet$type(String value);
}
