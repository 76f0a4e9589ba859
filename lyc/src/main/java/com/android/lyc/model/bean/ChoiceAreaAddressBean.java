/*
 * Mutable record for one selectable entry that pairs an institution name and number with an id and
 * a region name. The no-argument constructor leaves all four fields null until the setters fill
 * them.
 */
package com.android.lyc.model.bean;

public final class ChoiceAreaAddressBean {
    private String acqMerchantName;   //机构名
    private String acqMerchantNo;     //机构号
    /**
     * id is a string, so ids compare by text rather than by numeric value.
     */
    private String id;
    private String divisionName; //区域名称

    public ChoiceAreaAddressBean() {
    }

    public final String getAcqMerchantName() {
        return acqMerchantName;
    }

    public final void setAcqMerchantName(String acqMerchantName) {
        this.acqMerchantName = acqMerchantName;
    }

    public final String getAcqMerchantNo() {
        return acqMerchantNo;
    }

    public final void setAcqMerchantNo(String acqMerchantNo) {
        this.acqMerchantNo = acqMerchantNo;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getDivisionName() {
        return divisionName;
    }

    public final void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }
}
