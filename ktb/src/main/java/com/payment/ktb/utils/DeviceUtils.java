/*
 * Reads device and app facts through the application context: the telephony device ID, the
 * installed package's version name and code, the screen density used for dp-to-pixel conversion,
 * and the default display's metrics. If the package manager cannot find the app's own package, the
 * version lookups show an empty toast. In that case they return an empty name or code 0.
 */
package com.payment.ktb.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.payment.ktb.application.MyApplication;

public class DeviceUtils {
	/**
	 * 获取设备号
	 */
	public static String getDeviceId2() {
		TelephonyManager tm = (TelephonyManager) MyApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
		String m_szDevIDShort = tm.getDeviceId();
		if (m_szDevIDShort == null) {
			// When telephony returns no ID, a fixed string is returned instead, so this method
			// never returns null.
			m_szDevIDShort = "555555";
		}
		return m_szDevIDShort;
	}

	/**
	 * 获取应用版本号字符串
	 */
	public static String getVersionName() {
		String version = "";
		// 获取packagemanager的实例
		PackageManager packageManager = MyApplication.getAppContext().getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
			version = packInfo.versionName;
			// A package can have no versionName, and callers then get an empty string rather than
			// null.
			if (version == null) {
				version = "";
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			ToastUtils.showToast("");
		}
		return version;
	}

	/**
	 * 获取应用版本号
	 */
	public static int getVersionCode() {
		int version = 0;
		// 获取packagemanager的实例
		PackageManager packageManager = MyApplication.getAppContext().getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
			version = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			ToastUtils.showToast("");
		}
		return version;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dp2px(float dpValue) {
		final float scale = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 10.3 dp at
		// density 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 获取窗口宽高
	 */
	public static DisplayMetrics getDisplayMetrics2() {
		WindowManager wm = (WindowManager) MyApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// Fills a new DisplayMetrics from the default display on every call rather than caching
		// it.
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics;
	}
}
