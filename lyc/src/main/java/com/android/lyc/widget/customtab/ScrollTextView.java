/*
 * Text view that scrolls its own text and decides, on each move, whether the parent may take over
 * the gesture. When the text has more lines than maxLines, it keeps the gesture while it can still
 * scroll in the finger's direction and hands it back at the top or bottom edge. Text that fits
 * leaves the parent untouched.
 */
package com.android.lyc.widget.customtab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScrollTextView extends AppCompatTextView {
    private float lastScrollY;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.getLineCount() > this.getMaxLines()) {
            if (ev.getAction() == 0) {
                // Raw screen Y is used so the view's own scrolling does not shift the reference
                // point.
                this.lastScrollY = ev.getRawY();
            } else if (ev.getAction() == 2) {
                // Farthest scroll offset: full text height minus the visible lines
                int maxScrollY = this.getLineCount() * this.getLineHeight() - this.getMaxLines() * this.getLineHeight();
                float lastY = this.lastScrollY;
                float rawY = ev.getRawY();
                // A finger moving up scrolls toward the end; within 5 pixels of the end, the
                // parent gets the gesture back. For example, 10 lines of 30 pixels with maxLines 4
                // give maxScrollY 180, so a scrollY of 176 releases it.
                if (lastY - rawY > (float) 0) {
                    if (Math.abs(maxScrollY - this.getScrollY()) < 5) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (lastY - rawY < (float) 0) {
                    // A finger moving down at the very top hands the gesture back to the parent.
                    if (this.getScrollY() == 0) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                this.lastScrollY = ev.getRawY();
            } else {
                // Up, cancel and other actions release the parent.
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return super.onTouchEvent(ev);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context) {
        super(context);
        this.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
