package com.payment.ktb.constants;

/** App-wide codes: the server's success code and the guide flag's preference key. */
public class Constants {
    public static String errorCode504 = "504";
    public static String errorCode528 = "528";
    public static String errorCode605 = "605";
    public static String guideActivityName = "guideActivityName";
    public static String successCode = "0000";
}
