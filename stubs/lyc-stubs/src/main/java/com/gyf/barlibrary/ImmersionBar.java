// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): colours the status bar, sets its font dark,
// sets the keyboard mode and pads title views below the status bar, as lyc's screens ask.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Activity activity;
    private View titleBar;
    private boolean fitsSystemWindows;
    private int statusBarColor;
    private boolean darkFont;
    private boolean keyboardEnable;
    private int keyboardMode;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** statusBarColor is a colour resource. */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    /**
     * statusAlpha is ignored here; ImmersionBar uses it to darken the status bar on devices where
     * the status-bar text cannot be made dark.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    /**
     * Here this only lets init set keyboardMode as the window's soft-input mode; ImmersionBar also
     * watches the layout to keep an input field at the bottom above the keyboard.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        keyboardMode = softInputMode;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (statusBarColor != 0) window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (fitsSystemWindows) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(true);
        }
        if (keyboardEnable) window.setSoftInputMode(keyboardMode);
        setTitleBar(activity, titleBar);
    }

    /** Nothing is held past init. */
    public void destroy() {
    }

    /** Pads view's top by the status bar's height, once. */
    public static void setTitleBar(Activity activity, View view) {
        if (view == null || view.getTag(view.getId()) != null) return;
        view.setTag(view.getId(), Boolean.TRUE);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Makes view as tall as the status bar. */
    public static void setStatusBarView(Activity activity, View view) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        lp.height = statusBarHeight(activity);
        view.setLayoutParams(lp);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
