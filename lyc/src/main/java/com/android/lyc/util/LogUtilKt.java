/*
 * Logging helpers at error, warn, debug and info level, each with and without an explicit tag.
 * Every helper reads the switch from LogUtil.INSTANCE on each call, so setDebug takes effect at
 * once. A helper writes message.toString() through android.util.Log only while the switch is true.
 * The untagged forms use LogUtil's tag, the app's package name.
 */
package com.android.lyc.util;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * 功能：Log日志打印扩展
 */
public final class LogUtilKt {
    /**
     *
     * 功能：打印error日志（带tag）
     * 参数：message：内容
     *       tag：标签
     */
    public static final void toLogE(Object message, String tag) {
        // message must be non-null. Its toString() runs only when the switch is on, so an
        // expensive toString costs nothing while logging is off.
        Intrinsics.checkParameterIsNotNull(message, "receiver$0");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        // The switch must be non-null here; if setDebug(null) was called, this check throws
        // instead of skipping the log.
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.e(tag, message.toString());
        }

    }

    /**
     * 功能：打印error日志（不带tag）
     * 参数：message：内容
     */
    public static final void toLogE(Object message) {
        Intrinsics.checkParameterIsNotNull(message, "receiver$0");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            // The first call to any helper loads LogUtil, whose static block reads the app
            // instance to build this tag.
            Log.e(LogUtil.INSTANCE.getTAG(), message.toString());
        }

    }

    /**
     * 功能：打印warn日志（带tag）
     * 参数：message：内容
     *       tag：标签
     */
    public static final void toLogW(Object message, String tag) {
        Intrinsics.checkParameterIsNotNull(message, "receiver$0");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            // Same gate as the error helpers, only at warn level.
            Log.w(tag, message.toString());
        }

    }

    /**
     * 功能：打印warn日志（不带tag）
     * 参数：message：内容
     */
    public static final void toLogW(Object message) {
        Intrinsics.checkParameterIsNotNull(message, "receiver$0");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.w(LogUtil.INSTANCE.getTAG(), message.toString());
        }

    }

    /**
     * 功能：打印debug日志（带tag）
     * 参数：message：内容
     *       tag：标签
     */
    public static final void toLogD(Object message, String tag) {
        Intrinsics.checkParameterIsNotNull(message, "receiver$0");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            // Debug level with the caller's tag.
            Log.d(tag, message.toString());
        }

    }

    /**
     * 功能：打印debug日志（不带tag）
     * 参数：message：内容
     */
    public static final void toLogD(Object message) {
        Intrinsics.checkParameterIsNotNull(message, "receiver$0");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.d(LogUtil.INSTANCE.getTAG(), message.toString());
        }

    }

    /**
     * 功能：打印info日志（带tag）
     * 参数：message：内容
     *       tag：标签
     */
    public static final void toLogI(Object message, String tag) {
        Intrinsics.checkParameterIsNotNull(message, "receiver$0");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            // Info level with the caller's tag.
            Log.i(tag, message.toString());
        }

    }

    /**
     * 功能：打印info日志（不带tag）
     * 参数：message：内容
     */
    public static final void toLogI(Object message) {
        Intrinsics.checkParameterIsNotNull(message, "receiver$0");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            // Info level under the shared package-name tag.
            Log.i(LogUtil.INSTANCE.getTAG(), message.toString());
        }
    }

}
