/*
 * Wraps one blocking progress dialog, built once per instance for the given context. show and
 * showWithMessage reopen that same dialog, and dismiss closes it only while it is showing.
 */
package com.payment.ktb.utils;

import android.content.Context;

import com.apkfuns.xprogressdialog.XProgressDialog;

public class ProgressDialogUtils {

    Context context;
    XProgressDialog dialog;

    public ProgressDialogUtils(Context context) {
        this.context = context;
        dialog = new XProgressDialog(context, "", 1);
    }

    /**
     * 带消息参数
     */
    public void showWithMessage(String message) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The message is set after show() on each call, so a reused dialog displays the newest
        // text.
        dialog.setMessage(message);
    }

    /**
     * 不带消息参数
     */
    public void show() {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setMessage("");
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
