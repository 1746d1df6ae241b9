package com.meltara.speech.animator;

import android.animation.PropertyValuesHolder;

import com.meltara.speech.animation.AnimatorCache;

/**
 * The selecting dot fills from a ring of width stroke to a disc while the other empties. The
 * radius is that of the circle the stroke is drawn on, so the dot's outer edge stays at radius.
 */
public class FillAnimator extends ColorAnimator {

    public int radius;
    public int stroke;

    public FillAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
        animator.setValues(createColorPropertyHolder(false), createColorPropertyHolder(true),
                createRadiusPropertyHolder(false), createRadiusPropertyHolder(true),
                createStrokePropertyHolder(false), createStrokePropertyHolder(true));
    }

    public PropertyValuesHolder createRadiusPropertyHolder(boolean reverse) {
        int ring = radius - stroke / 2;
        int disc = radius / 2;
        return reverse
                ? PropertyValuesHolder.ofInt(ANIMATION_RADIUS_REVERSE, disc, ring)
                : PropertyValuesHolder.ofInt(ANIMATION_RADIUS, ring, disc);
    }

    public PropertyValuesHolder createStrokePropertyHolder(boolean reverse) {
        return reverse
                ? PropertyValuesHolder.ofInt(ANIMATION_STROKE_REVERSE, radius, stroke)
                : PropertyValuesHolder.ofInt(ANIMATION_STROKE, stroke, radius);
    }
}
