/*
 * Pairs an invitation code's serial number with its use status, both required to be non-null and
 * fixed after construction. The constructor takes useStatus first and snNo second, and since both
 * are strings, swapping them is not caught by the types.
 */
package com.android.lyc.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class MyInvitationCodeBean {
    private final String snNo;
    private final String useStatus;

    public MyInvitationCodeBean(String useStatus, String snNo) {
        Intrinsics.checkNotNullParameter(useStatus, "useStatus");
        Intrinsics.checkNotNullParameter(snNo, "snNo");
        this.useStatus = useStatus;
        this.snNo = snNo;
    }

    public final String getSnNo() {
        return this.snNo;
    }

    public final String getUseStatus() {
        return this.useStatus;
    }
}
