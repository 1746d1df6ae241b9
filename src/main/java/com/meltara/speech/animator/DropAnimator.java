package com.meltara.speech.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.meltara.speech.animation.AnimatorCache;

/**
 * A drop falls from one dot to the next: AnimationController builds its set from
 * createValueAnimation, with the width (the coordinate along the axis), the height and the radius.
 */
public class DropAnimator extends BaseAnimator<Animator> {

    public enum AnimationType {
        Width(ANIMATION_WIDTH),
        Height(ANIMATION_HEIGHT),
        Radius(ANIMATION_RADIUS);

        private final String property;

        AnimationType(String property) {
            this.property = property;
        }
    }

    public int widthStart;
    public int widthEnd;
    public int heightStart;
    public int heightEnd;
    public int radius;

    public DropAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
        animator = new AnimatorSet();
    }

    public ValueAnimator createValueAnimation(int fromValue, int toValue, long duration, AnimationType type) {
        ValueAnimator valueAnimator = createValueAnimator(PropertyValuesHolder.ofInt(type.property, fromValue, toValue));
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }
}
