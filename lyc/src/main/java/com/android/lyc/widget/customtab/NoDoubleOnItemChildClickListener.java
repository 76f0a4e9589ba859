package com.android.lyc.widget.customtab;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** A list item child click listener that ignores a second click within a second of the last one. */
public abstract class NoDoubleOnItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private long lastClickTime = 0;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > NoDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleOnItemChildClickListener(adapter, view, position);
        }
    }

    public abstract void onNoDoubleOnItemChildClickListener(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
