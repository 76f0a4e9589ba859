/*
 * Shows a number in a TextView laid over the top-right corner of another view. setTargetView wraps
 * the target in a new FrameLayout at the target's old position. setBadgeCount updates the text and
 * hides the badge for zero or negative counts.
 */
package com.payment.ktb.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A count in a rounded badge over the top right corner of a target view; hidden at 0. */
public class BadgeView extends TextView {
    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The right-top gravity only takes effect once the badge sits inside a FrameLayout, which
        // setTargetView provides.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        setLayoutParams(params);
    }

    /** Puts the badge over target: target is moved into a FrameLayout that takes its place. */
    public void setTargetView(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target with no parent cannot be wrapped, so the badge is silently left unattached.
        if (parent == null) return;
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        // The frame takes the target's own layout params and index, so it fills exactly the slot
        // the target left.
        parent.addView(frame, index, target.getLayoutParams());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this);
    }

    public void setBackground(int radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, getResources().getDisplayMetrics()));
        drawable.setColor(color);
        setBackgroundDrawable(drawable);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
