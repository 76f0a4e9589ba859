/*
 * Attaches a LinearSnapHelper and, on every scroll event, records the adapter position of the card
 * it snaps to and sets each visible card's vertical scale: full for that card, 0.9 for the rest.
 */
package com.android.lyc.widget.customtab.imgrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps a horizontal card list to one card and shrinks the cards beside it. */
public class CardScaleHelper {
    private static final float SCALE = 0.9f;
    /**
     * Updated only when the list scrolls; setCurrentItemPos only stores the value and does not
     * move the list.
     */
    private int currentItemPos;

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                View snap = snapHelper.findSnapView(rv.getLayoutManager());
                if (snap != null) {
                    currentItemPos = rv.getChildAdapterPosition(snap);
                }
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    // Only scaleY changes, so side cards get shorter but keep their width; with no
                    // snap view found, every card gets 0.9.
                    float scale = child == snap ? 1f : SCALE;
                    child.setScaleY(scale);
                }
            }
        });
    }
}
