/*
 * A TextView that always reports itself as focused, so a marquee ellipsize set on it keeps
 * scrolling even when another view holds focus.
 */
package com.android.lyc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class MarqueenTextView extends AppCompatTextView {
    public MarqueenTextView(Context context) {
        super(context);
    }

    public MarqueenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * The empty body skips both the TextView and the View focus handling, including any
     * OnFocusChangeListener callbacks.
     */
    @Override
    @SuppressLint({"MissingSuperCall"})
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
