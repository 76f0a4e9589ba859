// Part of the fragmentation-swipeback stand-in (me.yokeyword:fragmentation-swipeback): the frame
// around a SwipeBackFragment's view. A drag that starts at the left edge moves the view along; let
// go past a third of the width, the fragment pops, otherwise the view springs back.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

class SwipeBackLayout extends FrameLayout {
    private final SwipeBackFragment fragment;
    private final float edge;
    private float downX;
    private boolean dragging;

    SwipeBackLayout(Context context, SwipeBackFragment fragment) {
        super(context);
        this.fragment = fragment;
        edge = 20 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getChildCount() == 0) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = downX < edge;
        }
        return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                getChildAt(0).setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getChildAt(0).setTranslationX(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) fragment.pop();
                return true;
            default:
                return true;
        }
    }
}
