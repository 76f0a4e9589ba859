/*
 * Each public factory hands make its own background colour; make wraps the message in a white
 * TextView on a rounded rectangle of that colour and puts it in a centred toast of the given
 * duration. Toasts are only built and returned, so the caller must call show(). normalGravity adds
 * a left icon and moves the toast.
 */
package com.android.lyc.widget.rxtools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** Toasts whose background colour tells their kind: error red, success green, info blue, warning orange. */
public final class RxToast {
    private RxToast() {
    }

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        // Padding and the corner radius below are raw pixels, not scaled by screen density.
        text.setPadding(32, 16, 32, 16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(24);
        text.setBackground(bg);
        // The toast gets the application context while its text view uses the context passed in.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(text);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFFD50000);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFF388E3C);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFF3F51B5);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFFFFA900);
    }

    /**
     * Uses Toast.LENGTH_SHORT as the duration.
     */
    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFF353A3E);
    }

    /** A normal toast with an icon left of the text, at the given gravity. */
    public static Toast normalGravity(Context context, CharSequence message, int duration, int icon, int gravity) {
        // The cast on the next line holds because make always sets a TextView as the view; icon is
        // a drawable resource id drawn left of the text, and 0 leaves the other sides empty.
        Toast toast = normal(context, message, duration);
        ((TextView) toast.getView()).setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // Replaces the centre gravity set by make; both offsets stay 0.
        toast.setGravity(gravity, 0, 0);
        return toast;
    }
}
