/*
 * Realm object holding one creation or update time as text. getTime and setTime go through the
 * realmGet$/realmSet$ accessors, so a subclass overriding those accessors decides where the value
 * lives; here they simply read and write the field.
 */
package com.android.lyc.model.bean;

import com.android.login.CreateTimeRealmProxyInterface;
import io.realm.RealmObject;

public class CreateTime extends RealmObject implements CreateTimeRealmProxyInterface {

    private String time;              //创建或者更新时间


    public CreateTime() {
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }
}
