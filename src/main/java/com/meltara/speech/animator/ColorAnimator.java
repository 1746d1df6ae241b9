/*
 * Animates two colours at once in one ValueAnimator, each ARGB-evaluated: the selecting dot's
 * colour and the reverse one for the dot being left.
 */
package com.meltara.speech.animator;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.meltara.speech.animation.AnimatorCache;

/**
 * The selecting dot's colour goes from colorStart to colorEnd, the reverse colour the other way.
 */
public class ColorAnimator extends BaseAnimator<ValueAnimator> {

    public int colorStart;
    public int colorEnd;

    public ColorAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
        // The holders read colorStart and colorEnd when they are built, and both are still 0 here.
        // Later field changes reach the animator only when the holders are rebuilt and passed to
        // setValues.
        animator = createValueAnimator(createColorPropertyHolder(false), createColorPropertyHolder(true));
    }

    public PropertyValuesHolder createColorPropertyHolder(boolean reverse) {
        PropertyValuesHolder holder = reverse
                ? PropertyValuesHolder.ofInt(ANIMATION_COLOR_REVERSE, colorEnd, colorStart)
                : PropertyValuesHolder.ofInt(ANIMATION_COLOR, colorStart, colorEnd);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }
}
