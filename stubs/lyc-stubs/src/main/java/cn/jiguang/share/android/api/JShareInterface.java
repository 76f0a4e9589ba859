// Stand-in for JShare (cn.jiguang.share.android.api.JShareInterface): there are no WeChat or QQ
// clients here to share through, so each share ends in the listener's onError, on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JShareInterface {
    /** This stand-in's error code: the platform's client is not installed. */
    static final int NOT_INSTALLED = 1;

    private JShareInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, PlatformConfig config) {
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener == null) return;
        Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, Platform.ACTION_SHARE,
                NOT_INSTALLED, new IllegalStateException(platformName + " is not installed")));
    }
}
