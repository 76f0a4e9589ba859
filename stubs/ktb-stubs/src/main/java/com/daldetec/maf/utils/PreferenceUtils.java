// Stand-in for the loan SDK's PreferenceUtils (com.daldetec.maf, not served by a registry): the SDK's
// own SharedPreferences.
package com.daldetec.maf.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("daldetec_loan", Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
