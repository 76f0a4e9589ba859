/*
 * A SwipeRefreshLayout that consumes every touch while a refresh is running, so children cannot be
 * scrolled or tapped until refreshing ends.
 */
package com.android.lyc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TouchSwipeRefreshLayout extends SwipeRefreshLayout {
    public TouchSwipeRefreshLayout(Context context) {
        super(context);
    }

    public TouchSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The || short-circuits, so super is never reached during a refresh and the event stops
        // here, reported as handled.
        return isRefreshing() || super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isRefreshing() || super.onTouchEvent(ev);
    }
}
