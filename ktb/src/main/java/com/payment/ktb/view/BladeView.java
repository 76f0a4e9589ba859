/*
 * Draws # and A to Z in equal vertical cells and reports the letter under each touch to the
 * listener.
 */
package com.payment.ktb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The A-Z index strip beside the city list: touching a letter reports it. */
public class BladeView extends View {
    public interface OnItemClickListener {
        void onItemSelected(String s);
    }

    /**
     * The lookahead split breaks between every character without an empty first element, giving 27
     * one-letter strings.
     */
    private static final String[] LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("(?!^)");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemClickListener listener;

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 80% down each cell. With a height of 540 each cell is 20, so
            // letter 0 is drawn at y 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y maps to a cell: y 100 on a height of 540 gives index 5, which is E. Positions past the
        // bottom give an index over 26 and are skipped.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (listener != null && index >= 0 && index < LETTERS.length) {
            listener.onItemSelected(LETTERS[index]);
        }
        return true;
    }
}
