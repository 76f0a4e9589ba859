/*
 * Keeps a header view that is measured and laid out with the list but not added as a child here.
 * It is placed at the top-left and drawn after the rows, so it covers them.
 */
package com.payment.ktb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** A ListView that draws a header view pinned over its top (the city list's current letter). */
public class PinnedHeaderListView extends ListView {
    private View headerView;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        // This makes onMeasure and onLayout run, giving the new header a size before it is drawn.
        requestLayout();
    }

    public View getPinnedHeaderView() {
        return headerView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The header is drawn only when the list has rows, so an empty list shows no header.
        if (headerView != null && getChildCount() > 0) drawChild(canvas, headerView, getDrawingTime());
    }
}
