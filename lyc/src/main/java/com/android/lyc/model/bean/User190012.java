/*
 * Keeps one user's profile for Realm storage: a numeric id, a nested UserInfoBean, and amounts,
 * level and flags as Strings. The constructor sets id to the creation time in milliseconds and
 * gives userImg, memberUpgrade, level and both flag fields fixed starting strings, leaving the
 * rest null. Public getters and setters go through realmGet$/realmSet$ methods. Here those read
 * and write the plain fields, and a subclass such as a RealmObjectProxy can override them. Five
 * setters refuse null, so those five fields stay non-null when changed only through them.
 */
package com.android.lyc.model.bean;

import io.realm.RealmObject;
import com.android.login.User190012RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.Intrinsics;

public class User190012 extends RealmObject implements User190012RealmProxyInterface {
    // 用户ID
    private long id;
    // 用户信息
    private UserInfoBean mUserInfoBean;
    // 累计提现
    private String cumulativeCashWithdrawal;
    // 累计佣金
    private String cumulativeCommission;
    // 用户图像
    private String userImg;
    // 今日待分成
    private String todayDivided;
    // 会员升级
    private String memberUpgrade;
    // 等级
    private String level;
    // 下级是否整卡分成
    private String isByFullAmount;
    /**
     * This flag starts as "0" like isByFullAmount. Both are Strings, so callers compare text, for
     * example "0".equals(getStopWx()), rather than testing a boolean.
     */
    private String isStopWx;

    public User190012() {
        // This runs before the defaults below, so when the object is a RealmObjectProxy, the defaults are set
        // after that call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Two objects built within the same millisecond get the same id. Call setId afterwards
        // when distinct ids are needed.
        realmSet$id(System.currentTimeMillis());
        realmSet$userImg("");
        realmSet$memberUpgrade("298");
        realmSet$level("1");
        realmSet$isByFullAmount("0");
        realmSet$isStopWx("0");
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * This returns null until setMUserInfoBean is called, because the constructor gives this field
     * no default.
     */
    public UserInfoBean getMUserInfoBean() {
        return realmGet$mUserInfoBean();
    }

    public void setMUserInfoBean(UserInfoBean muserinfobean) {
        realmSet$mUserInfoBean(muserinfobean);
    }

    public String getCumulativeCashWithdrawal() {
        return realmGet$cumulativeCashWithdrawal();
    }

    public void setCumulativeCashWithdrawal(String cumulativecashwithdrawal) {
        realmSet$cumulativeCashWithdrawal(cumulativecashwithdrawal);
    }

    public String getCumulativeCommission() {
        return realmGet$cumulativeCommission();
    }

    public void setCumulativeCommission(String cumulativecommission) {
        realmSet$cumulativeCommission(cumulativecommission);
    }

    public String getUserImg() {
        return realmGet$userImg();
    }

    /**
     * This setter and those for memberUpgrade, level, byFullAmount and stopWx pass the value to
     * Intrinsics.checkNotNullParameter before storing it, so a null is refused. The setters for id, mUserInfoBean, todayDivided and the two
     * cumulative fields store without that call.
     */
    public void setUserImg(String userImg) {
        Intrinsics.checkNotNullParameter(userImg, "<set-?>");
        realmSet$userImg(userImg);
    }

    public String getTodayDivided() {
        return realmGet$todayDivided();
    }

    /**
     * With no null check here, getTodayDivided and the two cumulative getters can return null.
     * getLevel, by contrast, starts at "1" after construction.
     */
    public void setTodayDivided(String todaydivided) {
        realmSet$todayDivided(todaydivided);
    }

    public String getMemberUpgrade() {
        return realmGet$memberUpgrade();
    }

    public void setMemberUpgrade(String memberUpgrade) {
        Intrinsics.checkNotNullParameter(memberUpgrade, "<set-?>");
        realmSet$memberUpgrade(memberUpgrade);
    }

    public String getLevel() {
        return realmGet$level();
    }

    public void setLevel(String level) {
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        realmSet$level(level);
    }

    /**
     * Both this and isByFullAmount read realmGet$isByFullAmount, so the two always return the same
     * value. getStopWx and isStopWx pair up the same way.
     */
    public String getByFullAmount() { return isByFullAmount(); }

    public String getStopWx() { return isStopWx(); }

    public String isByFullAmount() {
        return realmGet$isByFullAmount();
    }

    /**
     * The setter name drops the "is" that the field and realm accessor keep. All three still act
     * on the same isByFullAmount field.
     */
    public void setByFullAmount(String byFullAmount) {
        Intrinsics.checkNotNullParameter(byFullAmount, "<set-?>");
        realmSet$isByFullAmount(byFullAmount);
    }

    public String isStopWx() {
        return realmGet$isStopWx();
    }

    public void setStopWx(String stopWx) {
        Intrinsics.checkNotNullParameter(stopWx, "<set-?>");
        realmSet$isStopWx(stopWx);
    }

    /**
     * The realmGet$ methods below return their fields unchanged, and the realmSet$ methods assign
     * them with no check. Calling realmSet$userImg(null) directly therefore stores null, which
     * setUserImg would refuse.
     */
    @Override
    public String realmGet$cumulativeCashWithdrawal() {
        return cumulativeCashWithdrawal;
    }

    @Override
    public String realmGet$cumulativeCommission() {
        return cumulativeCommission;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$isByFullAmount() {
        return isByFullAmount;
    }

    @Override
    public String realmGet$isStopWx() {
        return isStopWx;
    }

    @Override
    public String realmGet$level() {
        return level;
    }

    @Override
    public UserInfoBean realmGet$mUserInfoBean() {
        return mUserInfoBean;
    }

    @Override
    public String realmGet$memberUpgrade() {
        return memberUpgrade;
    }

    @Override
    public String realmGet$todayDivided() {
        return todayDivided;
    }

    @Override
    public String realmGet$userImg() {
        return userImg;
    }

    @Override
    public void realmSet$cumulativeCashWithdrawal(String cumulativeCashWithdrawal) {
        this.cumulativeCashWithdrawal = cumulativeCashWithdrawal;
    }

    @Override
    public void realmSet$cumulativeCommission(String cumulativeCommission) {
        this.cumulativeCommission = cumulativeCommission;
    }

    /**
     * Any long is accepted here, including zero or negative values, replacing the time-based
     * default.
     */
    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isByFullAmount(String isByFullAmount) {
        this.isByFullAmount = isByFullAmount;
    }

    @Override
    public void realmSet$isStopWx(String isStopWx) {
        this.isStopWx = isStopWx;
    }

    @Override
    public void realmSet$level(String level) {
        this.level = level;
    }

    /**
     * This stores the reference passed in, so the same UserInfoBean can be shared with other
     * holders.
     */
    @Override
    public void realmSet$mUserInfoBean(UserInfoBean mUserInfoBean) {
        this.mUserInfoBean = mUserInfoBean;
    }

    @Override
    public void realmSet$memberUpgrade(String memberUpgrade) {
        this.memberUpgrade = memberUpgrade;
    }

    @Override
    public void realmSet$todayDivided(String todayDivided) {
        this.todayDivided = todayDivided;
    }

    @Override
    public void realmSet$userImg(String userImg) {
        this.userImg = userImg;
    }
}
