/*
 * Draws a coupon-style background: a filled band of fixed height across the full width, with a
 * circle in a second colour centred on each side edge at the band's lower edge. The constructors
 * set fixed gap and radius values and build both paints before any drawing. onSizeChanged then
 * sets the circle count that onDraw loops over, so no circles are drawn until the view has been
 * sized.
 */
package com.android.lyc.widget.customtab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.login.R;
import com.android.lyc.util.ResourceUtil;

/**
 * View类，绘制带左右半圆缺口的卡券背景
 */
public final class CouponDisplayView extends RelativeLayout {
    private final float gap;
    private final float radius;
    private int circleNum;
    private float remain;
    private Paint mPaint;
    private Paint mPaintIn;

    public CouponDisplayView(Context context) {
        super(context);
        this.gap = 8.0F;
        this.radius = 20.0F;
        initPaints();
    }

    public CouponDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gap = 8.0F;
        this.radius = 20.0F;
        // Paints are created in every constructor.
        initPaints();
    }

    private void initPaints() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, matching the setAntiAlias call made on the inner paint.
        this.mPaint = new Paint(1);
        this.mPaint.setDither(true);
        ResourceUtil util = ResourceUtil.INSTANCE;
        this.mPaint.setColor(util.getColor(R.color.bg_bill_color));
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaintIn = new Paint();
        this.mPaintIn.setAntiAlias(true);
        this.mPaintIn.setDither(true);
        this.mPaintIn.setStyle(Paint.Style.FILL);
        this.mPaintIn.setColor(util.getColor(R.color.bg_time_selection_color));
    }

    public CouponDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.gap = 8.0F;
        this.radius = 20.0F;
        initPaints();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Computed only while still zero, so only on the first size change; e.g. width 328 gives
        // (int)(328 − 8) % 48 = 320 % 48 = 32.
        if (remain == 0.0F) {
            remain = (int) (w - this.gap) % (2 * this.radius + this.gap);
        }
        circleNum = 2;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        Rect rect = new Rect(0, 0, getWidth(), 110);
        canvas.drawRect(rect, mPaintIn);
        // 绘制左右半圆
        for (int i = 0; i < circleNum; i++) {
            float CenterX = 0;
            // The centres sit at x 0 and x getWidth() on the band's lower edge, so the view bounds
            // cut each circle in half and leave a notch on each side.
            float CenterY = 110;
            float mRadius = radius;
            canvas.drawCircle(CenterX, CenterY, mRadius, mPaint);
            CenterX = getWidth();
            canvas.drawCircle(CenterX, CenterY, mRadius, mPaint);
        }
    }
}
