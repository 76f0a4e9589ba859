/*
 * ViewPager whose height follows its tallest page instead of the parent's constraint. It measures
 * once normally, then remeasures each attached child with an unspecified height, takes the largest
 * result and measures itself again at exactly that height. With no children, the height becomes
 * zero.
 */
package com.android.lyc.widget.customtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class WrapContentHeightViewPager extends ViewPager {
    // Measures every page unbounded and sizes the pager to the tallest one
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = 0;
        int count = this.getChildCount();

        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            // Mode 0 is MeasureSpec.UNSPECIFIED, so each page reports its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
            int height = child.getMeasuredHeight();
            if (height > maxHeight) {
                maxHeight = height;
            }
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }
}
