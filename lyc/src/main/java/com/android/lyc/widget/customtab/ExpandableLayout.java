package com.android.lyc.widget.customtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/** A panel that opens and closes (a card's action buttons). */
public class ExpandableLayout extends FrameLayout {
    private Interpolator interpolator;
    private boolean expanded = false;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Opens a closed panel and closes an open one; animated unless [animate] is false. */
    public void toggle(boolean animate) {
        expanded = !expanded;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
        if (animate && expanded) {
            setScaleY(0f);
            animate().scaleY(1f).setInterpolator(interpolator).start();
        }
    }
}
