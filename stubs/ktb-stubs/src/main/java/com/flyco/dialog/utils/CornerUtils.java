// Stand-in for FlycoDialog's CornerUtils (not served by a registry).
package com.flyco.dialog.utils;

import android.graphics.drawable.GradientDrawable;

public class CornerUtils {
    public static GradientDrawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
