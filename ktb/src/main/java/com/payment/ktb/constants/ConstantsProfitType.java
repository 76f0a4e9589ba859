package com.payment.ktb.constants;

/** The label shown for a profit record's type (the product it came from, ConstantsPay.code100x). */
public class ConstantsProfitType {
    public static String labelOf(String profitType) {
        if (ConstantsPay.code1000.equals(profitType)) return "收款分润";
        if (ConstantsPay.code1001.equals(profitType)) return "会员分润";
        if (ConstantsPay.code1002.equals(profitType)) return "代理分润";
        return profitType;
    }
}
