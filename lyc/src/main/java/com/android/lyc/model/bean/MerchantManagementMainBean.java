/*
 * Holds a team summary: a superior, direct and indirect lists, today's figures and per-tier team
 * counts, all as strings and read only through getters. Nothing in the class assigns them, so each
 * getter returns null until the object is filled from outside, and any numeric value must be
 * parsed by the caller.
 */
package com.android.lyc.model.bean;

public final class MerchantManagementMainBean {
    private String teamForeListCount;
    private String superior;
    private String teamThreeListCount;
    private String todayTeam;
    private String directList;
    private String teamListCount;
    private String teamFiveListCount;
    private String todayDirectList;
    private String teamNoListCount;
    private String teamTwoListCount;
    private String indirectList;
    /**
     * Like the tier counts above, this is held as text; the class does no parsing or validation of
     * any of these values.
     */
    private String selectListCount;

    public final String getSelectListCount() {
        return this.selectListCount;
    }

    public final String getSuperior() {
        return this.superior;
    }

    public final String getDirectList() {
        return this.directList;
    }

    public final String getTodayTeam() {
        return this.todayTeam;
    }

    public final String getTodayDirectList() {
        return this.todayDirectList;
    }

    public final String getIndirectList() {
        return this.indirectList;
    }

    public final String getTeamListCount() {
        return this.teamListCount;
    }

    public final String getTeamNoListCount() {
        return this.teamNoListCount;
    }

    public final String getTeamTwoListCount() {
        return this.teamTwoListCount;
    }

    public final String getTeamThreeListCount() {
        return this.teamThreeListCount;
    }

    public final String getTeamForeListCount() {
        return this.teamForeListCount;
    }

    public final String getTeamFiveListCount() {
        return this.teamFiveListCount;
    }
}
