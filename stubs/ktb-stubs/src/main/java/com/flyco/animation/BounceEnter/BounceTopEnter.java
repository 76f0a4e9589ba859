// Stand-in for FlycoAnimation's BounceTopEnter (not served by a registry).
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1), ObjectAnimator.ofFloat(view, "translationY", -250, 30, -10, 0));
    }
}
