/*
 * Realm object storing an image URL and a type as strings, the same two fields as BasicInfoBean.
 * Getters and setters route through the realmGet$/realmSet$ accessors, which on this class read
 * and write the fields directly.
 */
package com.android.lyc.model.bean;

import com.android.login.LoginInfoBean57RealmProxyInterface;
import io.realm.RealmObject;

public class LoginInfoBean57 extends RealmObject implements LoginInfoBean57RealmProxyInterface {
    private String imageUrl;
    private String type;

    /**
     * Leaves both fields null until the setters run.
     */
    public LoginInfoBean57() {
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

}
