package com.android.lyc.widget.customtab;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A list item click listener that ignores a second click within a second of the last one. */
public abstract class NoDoubleOnItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > NoDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleOnItemClick(adapter, view, position);
        }
    }

    public abstract void onNoDoubleOnItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
