// Stand-in for GestureLockView (com.wangnan.library): a 3 x 3 grid of points; a finger drawn across
// it passes points (each once), the pattern of their indexes 0-8 grows and goes to the
// OnGestureLockListener, and is complete when the finger lifts. showErrorStatus shows
// the pattern in the error colour for a while, then clears it.
package com.wangnan.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.Painter;
import com.wangnan.library.painter.SystemStylePainter;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {
    private final List<Integer> path = new ArrayList<>();
    private Painter painter = new SystemStylePainter();
    private OnGestureLockListener listener;
    private boolean useVibrate;
    private boolean useAnim;
    private boolean error;
    private float fingerX = -1;
    private float fingerY = -1;
    private int animPoint = -1;
    private float animScale = 1f;
    private final Runnable clear = this::clearView;

    public GestureLockView(Context context) {
        super(context);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPainter(Painter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setUseVibrate(boolean useVibrate) {
        this.useVibrate = useVibrate;
    }

    public void setUseAnim(boolean useAnim) {
        this.useAnim = useAnim;
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    /** Forgets the pattern and draws the empty grid. */
    public void clearView() {
        removeCallbacks(clear);
        path.clear();
        error = false;
        fingerX = fingerY = -1;
        invalidate();
    }

    /** Draws the pattern in the error state for millis, then clears it. */
    public void showErrorStatus(long millis) {
        error = true;
        invalidate();
        removeCallbacks(clear);
        postDelayed(clear, millis);
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float cx(int point) {
        return (getWidth() - 3 * cell()) / 2 + cell() * (point % 3 + 0.5f);
    }

    private float cy(int point) {
        return (getHeight() - 3 * cell()) / 2 + cell() * (point / 3 + 0.5f);
    }

    private float radius() {
        return cell() / 4;
    }

    /** The point under (x, y), or -1. */
    private int pointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - cx(i);
            float dy = y - cy(i);
            if (dx * dx + dy * dy <= radius() * radius()) return i;
        }
        return -1;
    }

    private String pattern() {
        StringBuilder sb = new StringBuilder();
        for (int p : path) sb.append(p);
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearView();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStarted();
                pass(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                pass(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fingerX = fingerY = -1;
                invalidate();
                if (listener != null) listener.onComplete(pattern());
                return true;
            default:
                return true;
        }
    }

    private void pass(float x, float y) {
        fingerX = x;
        fingerY = y;
        int point = pointAt(x, y);
        if (point >= 0 && !path.contains(point)) {
            path.add(point);
            if (useVibrate) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (useAnim) pulse(point);
            if (listener != null) listener.onProgress(pattern());
        }
        invalidate();
    }

    private void pulse(int point) {
        ValueAnimator anim = ValueAnimator.ofFloat(1f, 1.3f, 1f).setDuration(150);
        anim.addUpdateListener(a -> {
            animPoint = point;
            animScale = (float) a.getAnimatedValue();
            invalidate();
        });
        anim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int state = error ? Painter.ERROR : Painter.PRESSED;
        for (int i = 1; i < path.size(); i++) {
            int a = path.get(i - 1);
            int b = path.get(i);
            painter.drawLine(canvas, cx(a), cy(a), cx(b), cy(b), state);
        }
        if (!path.isEmpty() && fingerX >= 0) {
            int last = path.get(path.size() - 1);
            painter.drawLine(canvas, cx(last), cy(last), fingerX, fingerY, state);
        }
        for (int i = 0; i < 9; i++) {
            float r = radius() * (i == animPoint ? animScale : 1f);
            painter.drawPoint(canvas, cx(i), cy(i), r, path.contains(i) ? state : Painter.NORMAL);
        }
    }
}
