/*
 * Fades and shrinks ViewPager pages by their offset from the centre. A page at position 0 is
 * opaque and full size. Pages toward ±1 fade to half alpha and shrink to a 0.9 floor, and any page
 * beyond that range gets those minimum values.
 */
package com.android.lyc.widget.customtab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ViewPager的页面变换器，用来实现当前页和左右页不同的透明度和大小
 */
public final class GalleryTransformer implements ViewPager.PageTransformer {
    private static float MAX_ALPHA = 0.5F;
    private static float MAX_SCALE = 0.9F;
    public static final GalleryTransformer.Companion Companion;

    @Override
    public void transformPage(View page, float position) {
        if (!(position < -1) && !(position > (float) 1)) {
            if (position <= (float) 0) {
                // Both branches equal 0.5 + (1 − |position|) × 0.5, so alpha falls from 1 at the
                // centre to 0.5 at ±1.
                page.setAlpha(MAX_ALPHA + (1 + position) * MAX_ALPHA);
            } else {
                page.setAlpha(MAX_ALPHA + (1 - position) * MAX_ALPHA);
            }
            // E.g. position 0.05 gives scale 0.95, while 0.1 or more is clamped to 0.9.
            float scale = Math.max(MAX_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        }
    }

    static {
        Companion = new GalleryTransformer.Companion((DefaultConstructorMarker) null);
        MAX_ALPHA = 0.5F;
        MAX_SCALE = 0.9F;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
