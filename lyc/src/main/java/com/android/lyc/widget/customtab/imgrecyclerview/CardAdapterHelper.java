/*
 * Works in two steps per card: onCreateViewHolder sets the width, onBindViewHolder the padding and
 * edge margins. Every card is 60 dp narrower than the list, and the first and last get 30 dp outer
 * margins so they can stop centred with a strip of the neighbour showing.
 */
package com.android.lyc.widget.customtab.imgrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Sizes each card to part of the list's width and pads the first and last so they can centre. */
public class CardAdapterHelper {
    static final int PAGE_PADDING = 15;
    static final int SHOW_LEFT_CARD_WIDTH = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // E.g. a 1080 px list at density 3 gives 1080 − 180 = 900 px; the parent must already be
        // laid out, as its width is 0 before that.
        lp.width = parent.getWidth() - dp(itemView, 2 * (PAGE_PADDING + SHOW_LEFT_CARD_WIDTH));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dp(itemView, PAGE_PADDING);
        itemView.setPadding(padding, 0, padding, 0);
        // Inner cards get no margins and sit 2 × 15 dp apart through their padding; a list of one
        // card gives it both edge margins.
        int leftMargin = position == 0 ? padding + dp(itemView, SHOW_LEFT_CARD_WIDTH) : 0;
        int rightMargin = position == itemCount - 1 ? padding + dp(itemView, SHOW_LEFT_CARD_WIDTH) : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.setMargins(leftMargin, 0, rightMargin, 0);
        itemView.setLayoutParams(lp);
    }

    static int dp(View view, int value) {
        return (int) (value * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
