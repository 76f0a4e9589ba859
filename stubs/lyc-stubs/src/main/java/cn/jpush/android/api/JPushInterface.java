// Stand-in for JPush (cn.jpush.android.api.JPushInterface): there is no push service here, so
// nothing connects; it keeps whether push is stopped and the alias lyc sets.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
