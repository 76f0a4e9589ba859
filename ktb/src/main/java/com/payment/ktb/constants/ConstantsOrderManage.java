package com.payment.ktb.constants;

/** The order statuses an order list is filtered by (OrgChildUserOrder orderStatus). */
public enum ConstantsOrderManage {
    INIT(0), SUCC(1), FAIL(2);

    private final int code;

    ConstantsOrderManage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
