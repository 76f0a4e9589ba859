/*
 * Holds one advertisement record in six fields, each with a plain getter and setter that store the
 * value unchanged; the int fields (duration, jumpFlg, adType) read 0 and the String fields read
 * null until set.
 */
package com.payment.ktb.model;

public class AdvertisementEntity {
    private String adTitle;
    private String areaPic;
    private int duration;
    private int jumpFlg;
    private String areaHref;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getJumpFlg() {
        return jumpFlg;
    }

    public void setJumpFlg(int jumpFlg) {
        this.jumpFlg = jumpFlg;
    }

    /**
     * This field is declared after some of the accessors, but its position has no effect;
     * getAdType and setAdType read and write it like the others.
     */
    private int adType;

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAreaPic() {
        return areaPic;
    }

    public void setAreaPic(String areaPic) {
        this.areaPic = areaPic;
    }

    public String getAreaHref() {
        return areaHref;
    }

    public void setAreaHref(String areaHref) {
        this.areaHref = areaHref;
    }
}
