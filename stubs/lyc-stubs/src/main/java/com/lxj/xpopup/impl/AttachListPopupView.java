// Stand-in for XPopup's AttachListPopupView (com.lxj:xpopup): a list of rows shown below the view
// it is attached to; a tap on a row reports it to the OnSelectListener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final View atView;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, View atView, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.atView = atView;
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected View createContent() {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
            list.addView(row);
        }
        return list;
    }

    @Override
    protected void place(Window window) {
        // The list always opens below the anchor, from its left edge; XPopup's attach list opens
        // above the anchor instead when there is not enough room below.
        if (atView == null || window == null) return;
        int[] at = new int[2];
        atView.getLocationOnScreen(at);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = at[0];
        lp.y = at[1] + atView.getHeight();
        window.setAttributes(lp);
    }
}
