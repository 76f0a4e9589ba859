/*
 * An Exception whose message must be non-null and which carries an integer code, set through the
 * two-argument constructor or later through setCode.
 */
package com.android.lyc.model.http.exception;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Exception {
    public ApiException(String msg) {
        super(msg);
        // A null message throws here, after super(msg) has already run.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }


    /**
     * Only this constructor sets code; the one-argument form leaves it at 0.
     */
    public ApiException(String msg, int code) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    private int code;
}
