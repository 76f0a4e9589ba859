/*
 * Centres a left compound drawable and its text horizontally as one block by shifting the canvas
 * before TextView draws them. Without a left drawable it draws as a plain TextView.
 */
package com.android.lyc.widget.customtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public final class DrawableTextView extends TextView {
    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = this.getCompoundDrawables()[0];
        if (drawableLeft != null) {
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            int drawablePadding = this.getCompoundDrawablePadding();
            TextPaint textPaint = this.getPaint();
            int textWidth = (int) textPaint.measureText(this.getText().toString().trim());
            int contentWidth = drawableWidth + drawablePadding + textWidth;
            canvas.save();
            // The shift is half the leftover width, using integer division; e.g. width 300,
            // drawable 24, padding 8 and text 100 give content 132 and a shift of 84.
            canvas.translate((float) ((this.getWidth() - contentWidth) / 2), 0.0F);
        }
        super.onDraw(canvas);
        // Restore runs only when save ran above, so the two calls stay paired.
        if (drawableLeft != null) {
            canvas.restore();
        }
    }
}
