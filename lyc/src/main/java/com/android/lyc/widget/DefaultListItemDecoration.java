/*
 * Draws a divider strip below each list row except the last, and below the last too for footer
 * types, plus one above the first row for header types. getItemOffsets reserves the gaps and
 * onDraw paints the same rectangles with one shared paint, so both must test header(), footer()
 * and the position in the same way; the height and colour setters take effect on the next layout
 * or draw.
 */
package com.android.lyc.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line between the rows of a vertical list; the type says whether one is drawn above
 * the first row (header) and below the last (footer) too.
 */
public class DefaultListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Values for type; any other int behaves like NOT_HEADER_FOOTER_DECORATION, with neither
     * header nor footer.
     */
    public static final int HEADER_DECORATION = 0;
    public static final int FOOTER_DECORATION = 1;
    public static final int HEADER_FOOTER_DECORATION = 2;
    public static final int NOT_HEADER_FOOTER_DECORATION = 3;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public int getHEADER_FOOTER_DECORATION() { return HEADER_FOOTER_DECORATION; }
    }

    private final Resources resources;
    private final int type;
    private final Paint paint = new Paint();
    /**
     * In pixels; the offsets use it cut to an int, while drawing uses the float as it is.
     */
    private float dividerHeight = 1f;
    private int dividerColorResource;

    public DefaultListItemDecoration(Resources resources, int type) {
        this.resources = resources;
        this.type = type;
        paint.setColor(0xFFE0E0E0);
    }

    public float getDividerHeight() { return dividerHeight; }

    public void setDividerHeight(float dividerHeight) { this.dividerHeight = dividerHeight; }

    public int getDividerColorResource() { return dividerColorResource; }

    public void setDividerColorResource(int id) {
        dividerColorResource = id;
        // The colour is resolved once here; a later setDividerColor changes the paint but leaves
        // this id as it was.
        paint.setColor(resources.getColor(id, null));
    }

    public void setDividerColor(int color) { paint.setColor(color); }

    private boolean header() { return type == HEADER_DECORATION || type == HEADER_FOOTER_DECORATION; }

    private boolean footer() { return type == FOOTER_DECORATION || type == HEADER_FOOTER_DECORATION; }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        int h = (int) dividerHeight;
        // With 5 items and a header-only type, row 0 gets top 1 and bottom 1, rows 1 to 3 get
        // bottom 1, and row 4 gets nothing.
        outRect.set(0, position == 0 && header() ? h : 0, 0, position < last || footer() ? h : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int last = state.getItemCount() - 1;
        // Only attached children are visited; each strip lies just outside the child's bounds,
        // inside the gap reserved for it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == 0 && header()) {
                c.drawRect(child.getLeft(), child.getTop() - dividerHeight, child.getRight(), child.getTop(), paint);
            }
            if (position < last || footer()) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerHeight, paint);
            }
        }
    }
}
