/*
 * Writes info and error messages to the Android log under one shared tag.
 */
package com.payment.ktb.utils;

import android.util.Log;

public class LogUtil {
	public static void logInfo(String msg) {
		Log.i("sydlog", msg);
	}

	public static void logError(String msg) {
		Log.e("sydlog", msg);
	}
}
