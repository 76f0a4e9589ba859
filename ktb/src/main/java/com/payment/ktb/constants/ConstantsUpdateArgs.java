package com.payment.ktb.constants;

/** What the version check (AppVersionState) answered, read by MainActivity and UpdateDialog. */
public class ConstantsUpdateArgs {
    public static String updateFlag = "0";
    public static String updateForce = "0";
    public static String updateUrl = "";
    public static String updateVersion = "";
    public static String updateDesc = "";
}
