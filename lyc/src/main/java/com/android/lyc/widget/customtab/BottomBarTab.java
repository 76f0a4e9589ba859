/*
 * Builds a vertical, centred tab of a 24 dp icon above an 11 sp title; setSelected swaps the icon
 * resource and the title colour each time the state changes, and the constructor ends in the
 * unselected look.
 */
package com.android.lyc.widget.customtab;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One tab of the BottomBar: an icon over a title; the icon and colour change when selected. */
public class BottomBarTab extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final int iconRes;
    private final int selectedIconRes;

    public BottomBarTab(Context context, int iconRes, int selectedIconRes, CharSequence title) {
        super(context);
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(dp(24), dp(24)));
        this.title = new TextView(context);
        this.title.setText(title);
        this.title.setTextSize(11);
        this.title.setGravity(Gravity.CENTER);
        addView(this.title);
        setSelected(false);
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest for non-negative values; e.g. 24 dp at
        // density 2.75 gives 66 + 0.5 = 66.5, cut to 66 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Calls that arrive before the constructor has built the icon only set the state, because
        // the child views are still null then.
        if (icon == null) return;
        icon.setImageResource(selected ? selectedIconRes : iconRes);
        title.setTextColor(selected ? Color.rgb(0x21, 0x6f, 0xd8) : Color.rgb(0x66, 0x66, 0x66));
    }
}
