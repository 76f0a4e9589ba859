/*
 * Holds one upgrade tier for a member as a plain mutable record: rate and rebate values kept as
 * strings, the upgrade amount and two counts as ints, an agent flag as an int, and a creation time
 * wrapped in a nested object. Every field has a plain getter and setter with no checks, so any
 * field may be null or zero until it is set.
 */
package com.android.lyc.model.bean;

public final class MemberUpgradeBean {
    private String url;
    private String oemId;
    private String level;
    private String levelName;
    private String wkRate;
    private int upgradeAmt;
    private String wkEqualityRebate;
    private int directCount;
    private String ykRate;
    private int isAgent;
    private String ykEqualityRebate;
    private String remark;
    private String wxzfbRate;
    /**
     * Null until setCreateTime is called, so callers reading getCreateTime().getTime() must handle
     * that case first.
     */
    private CreateTimeBean createTime;
    private String id;
    private int count;

    /**
     * Wraps a single long so the creation time is held as a nested object with a time member
     * rather than as a bare number; the value is 0 until set.
     */
    public static final class CreateTimeBean {
        private long time;

        public final long getTime() {
            return time;
        }

        public final void setTime(long time) {
            this.time = time;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final CreateTimeBean getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(CreateTimeBean createTimeBean) {
        this.createTime = createTimeBean;
    }

    public final int getDirectCount() {
        return this.directCount;
    }

    public final void setDirectCount(int directCount) {
        this.directCount = directCount;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw int rather than a boolean, so callers decide which values count as an agent;
     * setAgent stores whatever it is given, and the value is 0 if it was never set.
     */
    public final int isAgent() {
        return this.isAgent;
    }

    public final void setAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public final String getLevel() {
        return this.level;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final String getLevelName() {
        return this.levelName;
    }

    public final void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public final String getOemId() {
        return this.oemId;
    }

    public final void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The upgrade amount is an int, while the rate and rebate fields stay strings that nothing
     * here parses or checks.
     */
    public final int getUpgradeAmt() {
        return this.upgradeAmt;
    }

    public final void setUpgradeAmt(int upgradeAmt) {
        this.upgradeAmt = upgradeAmt;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getWkEqualityRebate() {
        return this.wkEqualityRebate;
    }

    public final void setWkEqualityRebate(String wkEqualityRebate) {
        this.wkEqualityRebate = wkEqualityRebate;
    }

    public final String getWkRate() {
        return this.wkRate;
    }

    public final void setWkRate(String wkRate) {
        this.wkRate = wkRate;
    }

    public final String getWxzfbRate() {
        return this.wxzfbRate;
    }

    public final void setWxzfbRate(String wxzfbRate) {
        this.wxzfbRate = wxzfbRate;
    }

    public final String getYkEqualityRebate() {
        return this.ykEqualityRebate;
    }

    public final void setYkEqualityRebate(String ykEqualityRebate) {
        this.ykEqualityRebate = ykEqualityRebate;
    }

    public final String getYkRate() {
        return this.ykRate;
    }

    public final void setYkRate(String ykRate) {
        this.ykRate = ykRate;
    }
}
