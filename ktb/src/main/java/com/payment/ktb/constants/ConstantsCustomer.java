package com.payment.ktb.constants;

/** The user statuses a customer list is filtered by (OrgChildUser userStatus). */
public enum ConstantsCustomer {
    INIT(10), PASS(20), FAIL(30);

    private final int code;

    ConstantsCustomer(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
