/*
 * Carries the text for one repayment plan row: creation time, schedule, number of repayment
 * periods, amount due, amount returned, status and duration. Every value is a String stored
 * exactly as given, with no parsing and no null check. Each field starts as null, so a caller
 * displaying these values must handle null.
 */
package com.android.lyc.model.bean;

public final class PlanAdapterBean {
    private String tvCreationTime;
    private String tvSchedule;
    /**
     * The period count is text, not a number, so a caller must parse it before doing arithmetic.
     * For example, "12" parses to 12, while null or "" makes Integer.parseInt throw.
     */
    private String tvPlanningCycle; //还款期数
    /**
     * The amount due is also text, so totalling rows means parsing each value first, for example
     * new BigDecimal("100.50"). The amount returned is kept the same way.
     */
    private String tvShouldStill; //应还金额
    private String tvReturned;
    private String tvStatus;
    private String time; //时长

    public final String getTvCreationTime() {
        return tvCreationTime;
    }

    public final void setTvCreationTime(String tvCreationTime) {
        this.tvCreationTime = tvCreationTime;
    }

    public final String getTvSchedule() {
        return tvSchedule;
    }

    public final void setTvSchedule(String tvSchedule) {
        this.tvSchedule = tvSchedule;
    }

    public final String getTvPlanningCycle() {
        return tvPlanningCycle;
    }

    public final void setTvPlanningCycle(String tvPlanningCycle) {
        this.tvPlanningCycle = tvPlanningCycle;
    }

    public final String getTvShouldStill() {
        return tvShouldStill;
    }

    public final void setTvShouldStill(String tvShouldStill) {
        this.tvShouldStill = tvShouldStill;
    }

    public final String getTvReturned() {
        return tvReturned;
    }

    public final void setTvReturned(String tvReturned) {
        this.tvReturned = tvReturned;
    }

    public final String getTvStatus() {
        return tvStatus;
    }

    public final void setTvStatus(String tvStatus) {
        this.tvStatus = tvStatus;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }
}
