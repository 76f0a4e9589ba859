/*
 * Lays tabs out side by side at equal widths and keeps one selected index. A tab click,
 * setCurrentItem and a restored state all end in showSelected, which marks only the tab at that
 * index. The listener hears a change as onTabSelected followed by onTabUnselected for the old
 * index, and a repeat of the current index as onTabReselected alone. The index is saved in a
 * Bundle next to the parent's state and read back on restore.
 */
package com.android.lyc.widget.customtab;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** The main screen's row of tabs; one tab is selected at a time, and it stays selected when the screen is rebuilt. */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // Each tab keeps the index it had when added, so the indices match the list only while
        // tabs are appended and never removed or reordered.
        final int position = tabs.size();
        tab.setOnClickListener(v -> setCurrentItem(position));
        // Only the tab at the current index starts selected, so with the default 0 the first tab
        // added is the selected one.
        tab.setSelected(position == currentPosition);
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * No range check: an index that no tab has leaves every tab unselected, yet the listener is
     * still told of the change.
     */
    public void setCurrentItem(int position) {
        int pre = currentPosition;
        if (position == pre) {
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        currentPosition = position;
        showSelected();
        if (listener != null) {
            listener.onTabSelected(position, pre);
            listener.onTabUnselected(pre);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("position", currentPosition);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        // Restoring updates the tabs' look only; the listener is not called.
        currentPosition = bundle.getInt("position");
        showSelected();
    }

    private void showSelected() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == currentPosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
