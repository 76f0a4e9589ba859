/*
 * Shows short toasts through one reused Toast, so a new message replaces the current text instead
 * of queueing another toast.
 */
package com.payment.ktb.utils;

import android.widget.Toast;

import com.payment.ktb.application.MyApplication;

public class ToastUtils {
	private static Toast toast;

	public static void showToast(String msg) {
		if (null == toast) {
			toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_SHORT);
		}

		toast.show();
	}
}
