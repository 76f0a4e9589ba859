/*
 * Reads and writes one private preferences file through a static SharedPreferences and a single
 * shared Editor. init must run before any other call, since both fields start as null.
 */
package com.payment.ktb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.payment.ktb.application.MyApplication;

public class SharedPreferencesUtils {
	
	private static SharedPreferences sp = null;
	private static SharedPreferences.Editor editor = null;

	public static void init() {
		sp = MyApplication.getAppContext().getSharedPreferences("jnsh_sharepreference", Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public static String getString(String key, String defaultString) {
		return sp.getString(key, defaultString);
	}

	public static String getStringOrEmpty(String key) {
		// Absent keys read as an empty string, which HttpUtils treats as not logged in.
		return sp.getString(key, "");
	}

	public static boolean getBoolean(String key, boolean defaultBoolean) {
		return sp.getBoolean(key, defaultBoolean);
	}

	public static boolean putString(String key, String value) {
		editor.putString(key, value);
		// commit writes synchronously and returns whether the write succeeded.
		return editor.commit();
	}

	public static boolean putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		return editor.commit();
	}
}
