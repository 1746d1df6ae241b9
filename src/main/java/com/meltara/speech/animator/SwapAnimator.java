/*
 * Animates two coordinates in opposite directions in one ValueAnimator, each holder with an
 * explicit IntEvaluator.
 */
package com.meltara.speech.animator;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.meltara.speech.animation.AnimatorCache;

/**
 * Two dots change places: the coordinate goes from coordinateStart to coordinateEnd and the
 * reverse coordinate the other way.
 */
public class SwapAnimator extends BaseAnimator<ValueAnimator> {

    public int coordinateStart;
    public int coordinateEnd;

    public SwapAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
        // Both holders are built from the coordinate fields while they are still 0.
        animator = createValueAnimator(createPropertyHolder(ANIMATION_COORDINATE, coordinateStart, coordinateEnd),
                createPropertyHolder(ANIMATION_COORDINATE_REVERSE, coordinateEnd, coordinateStart));
    }

    public PropertyValuesHolder createPropertyHolder(String propertyName, int startValue, int endValue) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, startValue, endValue);
        // With this evaluator the whole interpolated value is truncated. Going from 125 to 25 at
        // fraction 0.146 gives (int) 110.36 = 110, the figure the tests check.
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}
