package com.meltara.speech.animator;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.meltara.speech.animation.AnimatorCache;

/**
 * A worm that also thins: its height goes from the dot's diameter to the radius over the first
 * half and back over the second.
 */
public class ThinWormAnimator extends WormAnimator {

    public ThinWormAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
    }

    @Override
    protected ValueAnimator createHalf(PropertyValuesHolder end, boolean firstHalf) {
        int diameter = radius * 2;
        PropertyValuesHolder height = firstHalf
                ? PropertyValuesHolder.ofInt(ANIMATION_HEIGHT, diameter, radius)
                : PropertyValuesHolder.ofInt(ANIMATION_HEIGHT, radius, diameter);
        return createValueAnimator(end, height);
    }
}
