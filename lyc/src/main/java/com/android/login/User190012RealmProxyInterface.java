/*
 * Declares a reader and a writer for each of the ten persisted fields of User190012.
 * User190012RealmProxy implements it, and its copy methods cast objects to this type to move
 * values across field by field.
 */
package com.android.login;

import com.android.lyc.model.bean.UserInfoBean;

public interface User190012RealmProxyInterface {
    /**
     * id is the primary key, and the proxy's setter rejects any change to it once construction has
     * finished.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public UserInfoBean realmGet$mUserInfoBean();
    public void realmSet$mUserInfoBean(UserInfoBean value);
    public String realmGet$cumulativeCashWithdrawal();
    public void realmSet$cumulativeCashWithdrawal(String value);
    public String realmGet$cumulativeCommission();
    public void realmSet$cumulativeCommission(String value);
    public String realmGet$userImg();
    public void realmSet$userImg(String value);
    public String realmGet$todayDivided();
    public void realmSet$todayDivided(String value);
    public String realmGet$memberUpgrade();
    public void realmSet$memberUpgrade(String value);
    public String realmGet$level();
    public void realmSet$level(String value);
    public String realmGet$isByFullAmount();
    public void realmSet$isByFullAmount(String value);
    public String realmGet$isStopWx();
    public void realmSet$isStopWx(String value);
}
