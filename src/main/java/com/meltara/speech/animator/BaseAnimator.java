/*
 * Base for the indicator animators. A subclass puts a ValueAnimator or an AnimatorSet into
 * animator, built from int property holders named by the constants below. progress pushes the
 * duration field into the animator through applyDuration and then seeks. start cancels, seeks to
 * zero and plays. Each frame of a child made by createValueAnimator passes through
 * onAnimationUpdate to the listener, always in the same AnimationValue instance.
 */
package com.meltara.speech.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.meltara.speech.animation.AnimatorCache;
import com.meltara.speech.model.AnimationValue;

/**
 * Runs one indicator animation. On each frame the animated properties are copied into value,
 * which is handed to the listener. The animator runs for duration, either seeked to a point of
 * the move by progress or started from the beginning.
 */
public abstract class BaseAnimator<T extends Animator> {

    /**
     * These names are shared by the holders and onAnimationUpdate; a holder named anything else
     * never reaches the AnimationValue.
     */
    public static final String ANIMATION_COLOR = "ANIMATION_COLOR";
    public static final String ANIMATION_COLOR_REVERSE = "ANIMATION_COLOR_REVERSE";
    public static final String ANIMATION_RADIUS = "ANIMATION_RADIUS";
    public static final String ANIMATION_RADIUS_REVERSE = "ANIMATION_RADIUS_REVERSE";
    public static final String ANIMATION_STROKE = "ANIMATION_STROKE";
    public static final String ANIMATION_STROKE_REVERSE = "ANIMATION_STROKE_REVERSE";
    public static final String ANIMATION_COORDINATE = "ANIMATION_COORDINATE";
    public static final String ANIMATION_COORDINATE_REVERSE = "ANIMATION_COORDINATE_REVERSE";
    public static final String ANIMATION_RECT_START = "ANIMATION_RECT_START";
    public static final String ANIMATION_RECT_END = "ANIMATION_RECT_END";
    public static final String ANIMATION_HEIGHT = "ANIMATION_HEIGHT";
    public static final String ANIMATION_WIDTH = "ANIMATION_WIDTH";

    public long duration;
    public T animator;
    protected final AnimatorCache.AnimationListener listener;
    /**
     * One instance is reused for every frame, so a property this animator does not animate keeps
     * whatever was last written to it.
     */
    protected final AnimationValue value = new AnimationValue();

    public BaseAnimator(AnimatorCache.AnimationListener listener) {
        this.listener = listener;
    }

    public BaseAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Seeks to progress (0 to 1) of the whole animation. */
    public void progress(float progress) {
        applyDuration();
        // getTotalDuration spans a set's sequential children. With duration 300, WormAnimator
        // gives each half 150, so progress 0.25 seeks to 75 ms, which is halfway through the first
        // half.
        long playTime = (long) (progress * animator.getTotalDuration());
        // Anything that is not a ValueAnimator is cast to AnimatorSet, so animator must be one of
        // the two.
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setCurrentPlayTime(playTime);
        } else {
            ((AnimatorSet) animator).setCurrentPlayTime(playTime);
        }
    }

    /** Runs the animation from its beginning. */
    public void start() {
        // Cancelling first stops a run in progress. Seeking to zero then hands the listener the
        // starting values at once, before the first frame is drawn.
        animator.cancel();
        progress(0);
        animator.start();
    }

    /** Gives the animator the duration in the field; a set is built with its children's own. */
    protected void applyDuration() {
        // AnimatorSet.setDuration would impose one length on every child, so a set keeps the
        // lengths its children were built with.
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
    }

    protected ValueAnimator createValueAnimator(PropertyValuesHolder... holders) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setValues(holders);
        // The ease-in-out curve turns a quarter of the time into about 0.146 of the way, the
        // fraction the tests expect.
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(this::onAnimationUpdate);
        return valueAnimator;
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        value.color = animated(animation, ANIMATION_COLOR, value.color);
        value.colorReverse = animated(animation, ANIMATION_COLOR_REVERSE, value.colorReverse);
        value.radius = animated(animation, ANIMATION_RADIUS, value.radius);
        value.radiusReverse = animated(animation, ANIMATION_RADIUS_REVERSE, value.radiusReverse);
        value.stroke = animated(animation, ANIMATION_STROKE, value.stroke);
        value.strokeReverse = animated(animation, ANIMATION_STROKE_REVERSE, value.strokeReverse);
        value.coordinate = animated(animation, ANIMATION_COORDINATE, value.coordinate);
        value.coordinateReverse = animated(animation, ANIMATION_COORDINATE_REVERSE, value.coordinateReverse);
        value.rectStart = animated(animation, ANIMATION_RECT_START, value.rectStart);
        value.rectEnd = animated(animation, ANIMATION_RECT_END, value.rectEnd);
        value.height = animated(animation, ANIMATION_HEIGHT, value.height);
        value.width = animated(animation, ANIMATION_WIDTH, value.width);
        listener.onValueUpdated(value);
    }

    private static int animated(ValueAnimator animation, String property, int current) {
        // getAnimatedValue returns null for a name with no holder in this animator, and then the
        // field keeps its value. Every holder is int-based, so the Integer cast holds.
        Object animated = animation.getAnimatedValue(property);
        return animated == null ? current : (Integer) animated;
    }
}
