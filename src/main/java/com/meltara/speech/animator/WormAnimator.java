package com.meltara.speech.animator;

import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.meltara.speech.animation.AnimatorCache;

/**
 * The selection stretches like a worm: over the first half of the duration its leading end goes
 * from the start dot to the end dot, over the second half its trailing end follows. Moving right,
 * the leading end is rectEnd; moving left, rectStart.
 */
public class WormAnimator extends BaseAnimator<AnimatorSet> {

    public int coordinateStart;
    public int coordinateEnd;
    public int radius;
    public boolean isRightSide;

    public WormAnimator(AnimatorCache.AnimationListener listener) {
        super(listener);
        animator = createSet();
    }

    /** Rebuilds the set when an input changes. */
    public WormAnimator with(int coordinateStart, int coordinateEnd, int radius, boolean isRightSide) {
        if (this.coordinateStart != coordinateStart || this.coordinateEnd != coordinateEnd
                || this.radius != radius || this.isRightSide != isRightSide) {
            this.coordinateStart = coordinateStart;
            this.coordinateEnd = coordinateEnd;
            this.radius = radius;
            this.isRightSide = isRightSide;
            animator.cancel();
            animator = createSet();
        }
        return this;
    }

    public WormAnimator withDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void progress(float progress) {
        // The trailing end waits on the start dot until the second half begins.
        if (isRightSide) {
            value.rectStart = coordinateStart - radius;
        } else {
            value.rectEnd = coordinateStart + radius;
        }
        super.progress(progress);
    }

    /** The two halves share the duration. */
    @Override
    protected void applyDuration() {
        animator.setDuration(duration / 2);
    }

    private AnimatorSet createSet() {
        int edge = isRightSide ? radius : -radius;
        String leading = isRightSide ? ANIMATION_RECT_END : ANIMATION_RECT_START;
        String trailing = isRightSide ? ANIMATION_RECT_START : ANIMATION_RECT_END;
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(
                createHalf(PropertyValuesHolder.ofInt(leading, coordinateStart + edge, coordinateEnd + edge), true),
                createHalf(PropertyValuesHolder.ofInt(trailing, coordinateStart - edge, coordinateEnd - edge), false));
        return set;
    }

    protected ValueAnimator createHalf(PropertyValuesHolder end, boolean firstHalf) {
        return createValueAnimator(end);
    }
}
