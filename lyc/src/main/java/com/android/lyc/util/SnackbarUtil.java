/*
 * Shows a Snackbar on the given view: show passes 0, which is Snackbar.LENGTH_LONG, and showShort
 * passes -1, which is LENGTH_SHORT.
 */
package com.android.lyc.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * @Description: Snackbar工具类
 */
public final class SnackbarUtil {
    public static final SnackbarUtil INSTANCE = new SnackbarUtil();

    private SnackbarUtil() {
    }

    public final void show(View view, String msg) {
        Snackbar.make(view, msg, 0).show();
    }

    public final void showShort(View view, String msg) {
        Snackbar.make(view, msg, -1).show();
    }
}
