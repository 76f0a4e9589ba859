/*
 * Collects settlement codes and preference keys, next to public static fields that hold the
 * details of a settlement in progress. None of the fields is final, so any code can reassign them,
 * and the fields that start as "" keep whatever they are given for the life of the process.
 */
package com.payment.ktb.constants;

/** Settlement codes and the state of the settlement being made. */
public class ConstantsSettle {
    public static String allBalance = "";
    /**
     * Issued codes: "0" for charge and "1" for normal, the opposite of settleTypeCharge "1" and
     * settleTypeNormal "0".
     */
    public static String issuedCharge = "0";
    public static String issuedNormal = "1";
    public static String nocardChargeAmount = "nocardChargeAmount";
    public static String nocardNormalAmount = "nocardNormalAmount";
    /**
     * Key for the pay type; its values are payTypeCard "1" and payTypeWeixin "2".
     */
    public static String payType = "payType";
    public static String payTypeCard = "1";
    public static String payTypeWeixin = "2";
    public static String preTime = "";
    public static String settleAmount = "";
    public static String settleChannel = "";
    /**
     * Channel codes: "1" for the no-card channel and "2" for the QR channel.
     */
    public static String settleChannelNocard = "1";
    public static String settleChannelQr = "2";
    public static String settleMode = "";
    /**
     * Mode codes T0 and T1.
     */
    public static String settleModeFast = "T0";
    public static String settleModeNormal = "T1";
    public static String settleNo = "";
    public static String settleReason = "";
    public static String settleTime = "";
    public static String settleType = "settleType";
    public static String settleTypeCharge = "1";
    public static String settleTypeNormal = "0";
    /**
     * Eight balances, one for each combination of T0 or T1, All or En, and Nocard or Qr.
     */
    public static String t0AllBalanceNocard = "";
    public static String t0AllBalanceQr = "";
    public static String t0EnBalanceNocard = "";
    public static String t0EnBalanceQr = "";
    public static String t1AllBalanceNocard = "";
    public static String t1AllBalanceQr = "";
    public static String t1EnBalanceNocard = "";
    public static String t1EnBalanceQr = "";
    /**
     * Like the nocard keys above, each of these strings equals its own field name.
     */
    public static String weixinChargeAmount = "weixinChargeAmount";
    public static String weixinNormalAmount = "weixinNormalAmount";
}
