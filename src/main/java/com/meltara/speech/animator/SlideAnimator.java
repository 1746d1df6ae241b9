/*
 * Animates one int coordinate for the selected dot. The holder is built in the constructor from
 * both coordinate fields while they are still 0, so setting the fields later does not change this
 * animator's range.
 */
package com.meltara.speech.animator;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.meltara.speech.animation.AnimatorCache;

/**
 * The selected dot's coordinate slides from coordinateStart to coordinateEnd.
 */
public class SlideAnimator extends BaseAnimator<ValueAnimator> {

    public int coordinateStart;
    public int coordinateEnd;

    public SlideAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
        animator = createValueAnimator(PropertyValuesHolder.ofInt(ANIMATION_COORDINATE, coordinateStart, coordinateEnd));
    }
}
