/*
 * Holds one org record in seven String fields and two int counts, each with a plain getter and
 * setter that store the value unchanged and run no checks.
 */
package com.payment.ktb.model;

public class AgentManageAgentInfoEntity {
    private String orgName;
    private String orgNick;
    /**
     * openTime stays as text, and nothing here parses it or checks its format.
     */
    private String openTime;
    /**
     * orgType is a String, not a number, so any comparison with a type code has to be a string
     * comparison.
     */
    private String orgType;
    private String orgPhone;
    private String orgCert;
    private String orgProfitBank;
    /**
     * The counts are int, so an unset count and a real zero both read 0, while an unset String
     * field reads null; code reading these counts cannot tell a missing value from zero.
     */
    private int childOrgCount;
    private int childUserCount;

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public int getChildUserCount() {
        return childUserCount;
    }

    public void setChildUserCount(int childUserCount) {
        this.childUserCount = childUserCount;
    }

    public String getOrgPhone() {
        return orgPhone;
    }

    public void setOrgPhone(String orgPhone) {
        this.orgPhone = orgPhone;
    }

    public int getChildOrgCount() {
        return childOrgCount;
    }

    public void setChildOrgCount(int childOrgCount) {
        this.childOrgCount = childOrgCount;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOrgCert() {
        return orgCert;
    }

    public void setOrgCert(String orgCert) {
        this.orgCert = orgCert;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgProfitBank() {
        return orgProfitBank;
    }

    public void setOrgProfitBank(String orgProfitBank) {
        this.orgProfitBank = orgProfitBank;
    }

    public String getOrgNick() {
        return orgNick;
    }

    public void setOrgNick(String orgNick) {
        this.orgNick = orgNick;
    }
}
