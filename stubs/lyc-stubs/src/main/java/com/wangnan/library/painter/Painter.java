// Stand-in for GestureLockView's Painter (com.wangnan.library.painter): how a GestureLockView draws
// its points and the line between the points passed.
package com.wangnan.library.painter;

import android.graphics.Canvas;

public abstract class Painter {
    public static final int NORMAL = 0;
    public static final int PRESSED = 1;
    public static final int ERROR = 2;

    public abstract void drawPoint(Canvas canvas, float cx, float cy, float radius, int state);

    public abstract void drawLine(Canvas canvas, float startX, float startY, float endX, float endY, int state);
}
