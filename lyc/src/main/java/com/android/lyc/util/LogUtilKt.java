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
     * 参数：$receiver：内容
     *       tag：标签
     */
    public static final void toLogE(Object $receiver, String tag) {
        // Logs only while LogUtil.isDebug is true, so toString is never called on the content in
        // release builds. If isDebug is null, unboxing it in the if statement throws a
        // NullPointerException.
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.e(tag, $receiver.toString());
        }

    }

    /**
     * 功能：打印error日志（不带tag）
     * 参数：$receiver：内容
     */
    public static final void toLogE(Object $receiver) {
        // Without a tag, the app package name from LogUtil.TAG is used.
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.e(LogUtil.INSTANCE.getTAG(), $receiver.toString());
        }

    }

    /**
     * 功能：打印warn日志（带tag）
     * 参数：$receiver：内容
     *       tag：标签
     */
    public static final void toLogW(Object $receiver, String tag) {
        // Same debug gate as toLogE. Only the log level differs.
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.w(tag, $receiver.toString());
        }

    }

    /**
     * 功能：打印warn日志（不带tag）
     * 参数：$receiver：内容
     */
    public static final void toLogW(Object $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.w(LogUtil.INSTANCE.getTAG(), $receiver.toString());
        }

    }

    /**
     * 功能：打印debug日志（带tag）
     * 参数：$receiver：内容
     *       tag：标签
     */
    public static final void toLogD(Object $receiver, String tag) {
        // Same debug gate as toLogE. Only the log level differs.
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.d(tag, $receiver.toString());
        }

    }

    /**
     * 功能：打印debug日志（不带tag）
     * 参数：$receiver：内容
     */
    public static final void toLogD(Object $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.d(LogUtil.INSTANCE.getTAG(), $receiver.toString());
        }

    }

    /**
     * 功能：打印info日志（带tag）
     * 参数：$receiver：内容
     *       tag：标签
     */
    public static final void toLogI(Object $receiver, String tag) {
        // Same debug gate as toLogE. Only the log level differs.
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.i(tag, $receiver.toString());
        }

    }

    /**
     * 功能：打印info日志（不带tag）
     * 参数：$receiver：内容
     */
    public static final void toLogI(Object $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Boolean debug = LogUtil.INSTANCE.isDebug();
        Intrinsics.checkExpressionValueIsNotNull(debug, "LogUtil.isDebug");
        if (debug) {
            Log.i(LogUtil.INSTANCE.getTAG(), $receiver.toString());
        }
    }

}
