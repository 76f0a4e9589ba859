/*
 * Holds the shared logging switch and tag that LogUtilKt reads through INSTANCE. Both are set when
 * the class loads, so App.Companion.getInstance() must already return the app at that point.
 */
package com.android.lyc.util;

import com.android.login.BuildConfig;
import com.android.lyc.app.App;

/**
 * 功能：打印日志
 */
public final class LogUtil {
    public static final LogUtil INSTANCE;

    private static Boolean isDebug;

    private static final String TAG;

    public final Boolean isDebug() {
        return LogUtil.isDebug;
    }

    public final void setDebug(Boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }

    public final String getTAG() {
        return LogUtil.TAG;
    }

    private LogUtil() {
    }

    static {
        LogUtil instance = new LogUtil();
        INSTANCE = instance;
        // The switch starts from the build flag and can be replaced later through setDebug.
        isDebug = BuildConfig.APP_IS_DEBUG;
        TAG = App.Companion.getInstance().getPackageName();
    }
}
