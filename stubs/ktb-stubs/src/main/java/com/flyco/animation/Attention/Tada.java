// Stand-in for FlycoAnimation's Tada (not served by a registry).
package com.flyco.animation.Attention;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class Tada extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1, 0.9f, 1.1f, 1), ObjectAnimator.ofFloat(view, "scaleY", 1, 0.9f, 1.1f, 1), ObjectAnimator.ofFloat(view, "rotation", 0, -3, 3, 0));
    }
}
