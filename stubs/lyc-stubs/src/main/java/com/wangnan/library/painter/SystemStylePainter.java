// Stand-in for GestureLockView's default painter (com.wangnan.library.painter): grey
// rings, blue when passed, red on error.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class SystemStylePainter extends Painter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int color(int state) {
        return state == ERROR ? Color.rgb(0xE5, 0x39, 0x35) : state == PRESSED ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY;
    }

    @Override
    public void drawPoint(Canvas canvas, float cx, float cy, float radius, int state) {
        paint.setColor(color(state));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 12);
        canvas.drawCircle(cx, cy, radius, paint);
        if (state != NORMAL) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius / 3, paint);
        }
    }

    @Override
    public void drawLine(Canvas canvas, float startX, float startY, float endX, float endY, int state) {
        paint.setColor(color(state));
        paint.setStrokeWidth(8);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }
}
