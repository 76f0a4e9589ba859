/*
 * Mutable holder for one channel. Each field is a String that stays null until its setter runs,
 * and no accessor checks or converts values.
 */
package com.android.lyc.model.bean;

/**
 * A payment channel of the channel lists (390012/390013, inside ChannelList.acqData).
 */
public final class ChannelBean {
    private String id; // 编号
    private String acqcode; // 通道代码 (field "43" of an order)
    private String acqMerchantNo; // 通道商户号 (field "40")
    private String channelName; // 通道名称
    /**
     * Rate and limit are kept as text, so any numeric parsing or comparison is left to the code
     * that reads them.
     */
    private String rate; // 费率 (field "44")
    private String limit; // 单笔限额
    private String t0date; // 交易时间
    /**
     * Stored as one string, so splitting on the commas is up to the reader.
     */
    private String remark; // 说明, comma-separated
    private String divisionName; // 地区

    /**
     * The public no-argument constructor lets a mapper create an empty instance and fill it
     * through the setters.
     */
    public ChannelBean() {
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getAcqcode() {
        return acqcode;
    }

    public final void setAcqcode(String acqcode) {
        this.acqcode = acqcode;
    }

    public final String getAcqMerchantNo() {
        return acqMerchantNo;
    }

    public final void setAcqMerchantNo(String acqMerchantNo) {
        this.acqMerchantNo = acqMerchantNo;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getRate() {
        return rate;
    }

    public final void setRate(String rate) {
        this.rate = rate;
    }

    public final String getLimit() {
        return limit;
    }

    public final void setLimit(String limit) {
        this.limit = limit;
    }

    public final String getT0date() {
        return t0date;
    }

    public final void setT0date(String t0date) {
        this.t0date = t0date;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getDivisionName() {
        return divisionName;
    }

    public final void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }
}
