package com.meltara.speech.animator;

import android.animation.PropertyValuesHolder;

import com.meltara.speech.animation.AnimatorCache;

/**
 * The scale animation the other way round: the selecting dot shrinks from radius to
 * radius * scaleFactor while the other grows.
 */
public class ScaleDownAnimator extends ScaleAnimator {

    public ScaleDownAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
    }

    @Override
    protected PropertyValuesHolder createScalePropertyHolder(boolean reverse) {
        int scaled = (int) (radius * scaleFactor);
        return reverse
                ? PropertyValuesHolder.ofInt(ANIMATION_RADIUS_REVERSE, scaled, radius)
                : PropertyValuesHolder.ofInt(ANIMATION_RADIUS, radius, scaled);
    }
}
