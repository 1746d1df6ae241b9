/*
 * Extends the colour animation with a radius pair. with stores the four inputs first and then
 * rebuilds every holder, because holders read the fields only when built.
 */
package com.meltara.speech.animator;

import android.animation.PropertyValuesHolder;

import com.meltara.speech.animation.AnimatorCache;

/**
 * Besides the colour, the selecting dot grows from radius * scaleFactor to radius while the
 * other shrinks.
 */
public class ScaleAnimator extends ColorAnimator {

    public int radius;
    public float scaleFactor;

    public ScaleAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
    }

    public ScaleAnimator with(int colorStart, int colorEnd, int radius, float scaleFactor) {
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.radius = radius;
        this.scaleFactor = scaleFactor;
        // This replaces all holders, so the colour pair must be passed again or it would stop
        // animating.
        animator.setValues(createColorPropertyHolder(false), createColorPropertyHolder(true),
                createScalePropertyHolder(false), createScalePropertyHolder(true));
        return this;
    }

    protected PropertyValuesHolder createScalePropertyHolder(boolean reverse) {
        // The cast truncates: radius 20 with factor 0.5 gives 10, and factor 0.33 gives 6 from
        // 6.6.
        int scaled = (int) (radius * scaleFactor);
        return reverse
                ? PropertyValuesHolder.ofInt(ANIMATION_RADIUS_REVERSE, radius, scaled)
                : PropertyValuesHolder.ofInt(ANIMATION_RADIUS, scaled, radius);
    }
}
