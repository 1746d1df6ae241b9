/*
 * Drives the indicator's selection animation from a shared AnimationParams. updateAnimation reads
 * the animation type and the values it needs from params. It creates the matching animator in
 * AnimatorCache on first use, pushes any changed colors, coordinates or sizes into it and sets its
 * duration. It then either seeks the animator to the stored progress, when useProgress is set, or
 * starts it, and records it in currentAnimator. Animators are reused across calls, so most
 * branches rewrite only the values that changed since the previous call. Callers set params, and
 * useProgress and progress when seeking, before calling updateAnimation.
 */
package com.meltara.speech.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.meltara.speech.animator.BaseAnimator;
import com.meltara.speech.animator.ColorAnimator;
import com.meltara.speech.animator.DropAnimator;
import com.meltara.speech.animator.FillAnimator;
import com.meltara.speech.animator.ScaleAnimator;
import com.meltara.speech.animator.ScaleDownAnimator;
import com.meltara.speech.animator.SlideAnimator;
import com.meltara.speech.animator.SwapAnimator;
import com.meltara.speech.animator.ThinWormAnimator;
import com.meltara.speech.animator.WormAnimator;
import com.meltara.speech.model.AnimationParams;
import com.meltara.speech.model.Orientation;
import com.meltara.speech.utils.PositionCalculator;
import com.meltara.speech.voicereadsdk.ui.widget.indicator.IndicatorAdapter;

public class AnimationController {

    /**
     * When true, updateAnimation calls progress on the chosen animator instead of start; when
     * false, the progress field is ignored.
     */
    public boolean useProgress;
    /**
     * Value handed to the animator's progress call; read only when useProgress is true.
     */
    public float progress;
    public AnimationParams params;
    /**
     * The animator driven by the last updateAnimation call; the NONE and default branches leave it
     * unchanged.
     */
    public BaseAnimator currentAnimator;

    /**
     * Holds one field per animator type, each created only when still null, so the values compared
     * in each branch are those left by the previous call.
     */
    public AnimatorCache animatorCache;
    /**
     * The constructor passes the same listener into AnimatorCache; the NONE branch casts it to
     * IndicatorAdapter, so that branch throws ClassCastException for any other listener type.
     */
    public AnimatorCache.AnimationListener listener;

    // Builds (or reuses) the animator for the current animation type and either
    // moves it to the stored progress or starts it.
    public final void updateAnimation() {
        // Only the WORM and THIN_WORM branches set this; it stays false when the target position
        // is equal to or lower than the start.
        boolean isRightSide = false;
        switch (params.getAnimationType()) {
            case NONE:
                ((IndicatorAdapter) listener).onValueUpdated(null);
                break;
            case COLOR: {
                int selectedColor = params.selectedColor;
                int unselectedColor = params.unselectedColor;
                long duration = params.animationDuration;
                if (animatorCache.colorAnimator == null) {
                    animatorCache.colorAnimator = new ColorAnimator(animatorCache.listener);
                }
                ColorAnimator colorAnimator = animatorCache.colorAnimator;
                // The holders are rebuilt only when an animator already exists and either color
                // differs from the stored one; unchanged colors keep the existing holders. The
                // animation runs from the unselected color to the selected one.
                if (colorAnimator.animator != null
                        && (colorAnimator.colorStart != unselectedColor || colorAnimator.colorEnd != selectedColor)) {
                    colorAnimator.colorStart = unselectedColor;
                    colorAnimator.colorEnd = selectedColor;
                    // The false and true arguments build the forward and reversed color holders,
                    // and both are set on the same animator.
                    PropertyValuesHolder colorHolder = colorAnimator.createColorPropertyHolder(false);
                    PropertyValuesHolder reverseColorHolder = colorAnimator.createColorPropertyHolder(true);
                    colorAnimator.animator.setValues(colorHolder, reverseColorHolder);
                }
                // duration returns a BaseAnimator, which this branch then seeks or starts and
                // stores as currentAnimator.
                BaseAnimator animation = colorAnimator.duration(duration);
                if (useProgress) {
                    animation.progress(progress);
                } else {
                    animation.start();
                }
                currentAnimator = animation;
                break;
            }
            case SCALE: {
                int selectedColor = params.selectedColor;
                int unselectedColor = params.unselectedColor;
                int radius = params.radius;
                float scaleFactor = params.scaleFactor;
                long duration = params.animationDuration;
                if (animatorCache.scaleAnimator == null) {
                    animatorCache.scaleAnimator = new ScaleAnimator(animatorCache.listener);
                }
                // with pushes the colors, radius and scale factor on every call; unlike COLOR,
                // there is no changed-value check here.
                BaseAnimator animation = animatorCache.scaleAnimator
                        .with(unselectedColor, selectedColor, radius, scaleFactor).duration(duration);
                if (useProgress) {
                    animation.progress(progress);
                } else {
                    animation.start();
                }
                currentAnimator = animation;
                break;
            }
            case WORM: {
                // Interactive mode animates from the selected position toward the one being
                // selected; otherwise it animates from the previous selection to the current one.
                boolean interactive = params.interactiveAnimation;
                int fromPosition;
                if (interactive) {
                    fromPosition = params.selectedPosition;
                } else {
                    fromPosition = params.lastSelectedPosition;
                }
                int toPosition;
                if (interactive) {
                    toPosition = params.selectingPosition;
                } else {
                    toPosition = params.selectedPosition;
                }
                // Position indices are mapped to drawing coordinates by PositionCalculator before
                // they reach the animator.
                int from = PositionCalculator.getCoordinate(params, fromPosition);
                int to = PositionCalculator.getCoordinate(params, toPosition);
                // Example: non-interactive with lastSelectedPosition 1 and selectedPosition 3
                // gives toPosition 3 > fromPosition 1, so isRightSide is true; moving from 3 to 1,
                // or staying at 2, leaves it false.
                if (toPosition > fromPosition) {
                    isRightSide = true;
                }
                int radius = params.radius;
                long duration = params.animationDuration;
                if (animatorCache.wormAnimator == null) {
                    animatorCache.wormAnimator = new WormAnimator(animatorCache.listener);
                }
                WormAnimator wormAnimator = animatorCache.wormAnimator
                        .with(from, to, radius, isRightSide).withDuration(duration);
                if (useProgress) {
                    wormAnimator.progress(progress);
                } else {
                    wormAnimator.start();
                }
                currentAnimator = wormAnimator;
                break;
            }
            case SLIDE: {
                boolean interactive = params.interactiveAnimation;
                // Same position choice as WORM, written with ternaries; no direction flag is
                // needed because the holder runs straight from one coordinate to the other.
                int fromPosition = interactive ? params.selectedPosition : params.lastSelectedPosition;
                int toPosition = interactive ? params.selectingPosition : params.selectedPosition;
                int from = PositionCalculator.getCoordinate(params, fromPosition);
                int to = PositionCalculator.getCoordinate(params, toPosition);
                long duration = params.animationDuration;
                if (animatorCache.slideAnimator == null) {
                    animatorCache.slideAnimator = new SlideAnimator(animatorCache.listener);
                }
                SlideAnimator slideAnimator = animatorCache.slideAnimator;
                // A new int holder is built only when the start or end coordinate changed;
                // IntEvaluator interpolates linearly, so 40 to 100 at an interpolated fraction of
                // 0.5 gives 70.
                if (slideAnimator.animator != null
                        && (slideAnimator.coordinateStart != from || slideAnimator.coordinateEnd != to)) {
                    slideAnimator.coordinateStart = from;
                    slideAnimator.coordinateEnd = to;
                    PropertyValuesHolder holder = PropertyValuesHolder.ofInt(BaseAnimator.ANIMATION_COORDINATE, from, to);
                    holder.setEvaluator(new IntEvaluator());
                    slideAnimator.animator.setValues(holder);
                }
                BaseAnimator animation = slideAnimator.duration(duration);
                if (useProgress) {
                    animation.progress(progress);
                } else {
                    animation.start();
                }
                currentAnimator = animation;
                break;
            }
            case FILL: {
                int selectedColor = params.selectedColor;
                int unselectedColor = params.unselectedColor;
                int radius = params.radius;
                int stroke = params.stroke;
                long duration = params.animationDuration;
                if (animatorCache.fillAnimator == null) {
                    animatorCache.fillAnimator = new FillAnimator(animatorCache.listener);
                }
                FillAnimator fillAnimator = animatorCache.fillAnimator;
                // Any change to the colors, radius or stroke rebuilds all six holders, forward and
                // reversed, so they always match the stored values.
                if (fillAnimator.animator != null
                        && (fillAnimator.colorStart != unselectedColor || fillAnimator.colorEnd != selectedColor
                        || fillAnimator.radius != radius || fillAnimator.stroke != stroke)) {
                    fillAnimator.colorStart = unselectedColor;
                    fillAnimator.colorEnd = selectedColor;
                    fillAnimator.radius = radius;
                    fillAnimator.stroke = stroke;
                    PropertyValuesHolder colorHolder = fillAnimator.createColorPropertyHolder(false);
                    PropertyValuesHolder reverseColorHolder = fillAnimator.createColorPropertyHolder(true);
                    PropertyValuesHolder radiusHolder = fillAnimator.createRadiusPropertyHolder(false);
                    PropertyValuesHolder reverseRadiusHolder = fillAnimator.createRadiusPropertyHolder(true);
                    PropertyValuesHolder strokeHolder = fillAnimator.createStrokePropertyHolder(false);
                    PropertyValuesHolder reverseStrokeHolder = fillAnimator.createStrokePropertyHolder(true);
                    fillAnimator.animator.setValues(colorHolder, reverseColorHolder, radiusHolder,
                            reverseRadiusHolder, strokeHolder, reverseStrokeHolder);
                }
                BaseAnimator animation = fillAnimator.duration(duration);
                if (useProgress) {
                    animation.progress(progress);
                } else {
                    animation.start();
                }
                currentAnimator = animation;
                break;
            }
            case THIN_WORM: {
                boolean interactive = params.interactiveAnimation;
                int fromPosition;
                if (interactive) {
                    fromPosition = params.selectedPosition;
                } else {
                    fromPosition = params.lastSelectedPosition;
                }
                int toPosition;
                if (interactive) {
                    toPosition = params.selectingPosition;
                } else {
                    toPosition = params.selectedPosition;
                }
                int from = PositionCalculator.getCoordinate(params, fromPosition);
                int to = PositionCalculator.getCoordinate(params, toPosition);
                if (toPosition > fromPosition) {
                    isRightSide = true;
                }
                int radius = params.radius;
                long duration = params.animationDuration;
                if (animatorCache.thinWormAnimator == null) {
                    animatorCache.thinWormAnimator = new ThinWormAnimator(animatorCache.listener);
                }
                // The result of with is cast back to ThinWormAnimator. The duration is then
                // written both to the field and, only when the underlying animator is a
                // ValueAnimator, to that animator directly, rather than through duration().
                ThinWormAnimator thinWormAnimator = (ThinWormAnimator) animatorCache.thinWormAnimator
                        .with(from, to, radius, isRightSide);
                thinWormAnimator.duration = duration;
                Animator thinWormValueAnimator = thinWormAnimator.animator;
                if (thinWormValueAnimator instanceof ValueAnimator) {
                    thinWormValueAnimator.setDuration(duration);
                }
                if (useProgress) {
                    thinWormAnimator.progress(progress);
                } else {
                    thinWormAnimator.start();
                }
                currentAnimator = thinWormAnimator;
                break;
            }
            case DROP: {
                boolean interactive = params.interactiveAnimation;
                // Same from/to choice as the other moving types; the mapped coordinates become the
                // start and end of the width movement.
                int fromPosition = interactive ? params.selectedPosition : params.lastSelectedPosition;
                int toPosition = interactive ? params.selectingPosition : params.selectedPosition;
                int widthStart = PositionCalculator.getCoordinate(params, fromPosition);
                int widthEnd = PositionCalculator.getCoordinate(params, toPosition);
                int padding = params.paddingTop;
                int paddingLeft = params.paddingLeft;
                // Horizontal indicators use the top padding as the height base; any other
                // orientation uses the left padding.
                if (params.getOrientation() != Orientation.HORIZONTAL) {
                    padding = paddingLeft;
                }
                int radius = params.radius;
                // Example: radius 6 and padding 10 give heightStart 6*3+10 = 28 and heightEnd 10+6
                // = 16, a travel of two radii.
                int heightStart = radius * 3 + padding;
                int heightEnd = padding + radius;
                long duration = params.animationDuration;
                if (animatorCache.dropAnimator == null) {
                    animatorCache.dropAnimator = new DropAnimator(animatorCache.listener);
                }
                DropAnimator dropAnimator = animatorCache.dropAnimator;
                // The new duration is stored before the rebuild check, so the set built below
                // reads it as fullDuration.
                dropAnimator.duration = duration;
                if (dropAnimator.animator instanceof ValueAnimator) {
                    dropAnimator.animator.setDuration(duration);
                }
                // The AnimatorSet is rebuilt only when a geometry value changed; otherwise the
                // existing set is reused.
                if (dropAnimator.widthStart != widthStart || dropAnimator.widthEnd != widthEnd
                        || dropAnimator.heightStart != heightStart || dropAnimator.heightEnd != heightEnd
                        || dropAnimator.radius != radius) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    dropAnimator.animator = set;
                    dropAnimator.widthStart = widthStart;
                    dropAnimator.widthEnd = widthEnd;
                    dropAnimator.heightStart = heightStart;
                    dropAnimator.heightEnd = heightEnd;
                    dropAnimator.radius = radius;
                    // Integer truncation: radius 6 gives 4, and radius 5 gives 3 because 5 / 1.5 =
                    // 3.33.
                    int radiusEnd = (int) (radius / 1.5);
                    long fullDuration = dropAnimator.duration;
                    // Integer division: 300 gives 150, and an odd 301 also gives 150.
                    long halfDuration = fullDuration / 2L;
                    ValueAnimator widthAnimator = dropAnimator.createValueAnimation(widthStart, widthEnd,
                            fullDuration, DropAnimator.AnimationType.Width);
                    ValueAnimator heightForwardAnimator = dropAnimator.createValueAnimation(heightStart, heightEnd,
                            halfDuration, DropAnimator.AnimationType.Height);
                    ValueAnimator radiusForwardAnimator = dropAnimator.createValueAnimation(radius, radiusEnd,
                            halfDuration, DropAnimator.AnimationType.Radius);
                    ValueAnimator heightBackwardAnimator = dropAnimator.createValueAnimation(heightEnd, heightStart,
                            halfDuration, DropAnimator.AnimationType.Height);
                    ValueAnimator radiusBackwardAnimator = dropAnimator.createValueAnimation(radiusEnd, radius,
                            halfDuration, DropAnimator.AnimationType.Radius);
                    // In AnimatorSet.Builder every with and before is relative to the play
                    // animator. The height, radius and width animators therefore start together,
                    // and both backward animators start once heightForwardAnimator ends. With
                    // duration 300, the width runs 0–300 ms, the forward height and radius run
                    // 0–150 ms, and the backward ones run 150–300 ms.
                    set.play(heightForwardAnimator).with(radiusForwardAnimator)
                            .with(widthAnimator).before(heightBackwardAnimator).before(radiusBackwardAnimator);
                }
                if (useProgress) {
                    dropAnimator.progress(progress);
                } else {
                    dropAnimator.start();
                }
                currentAnimator = dropAnimator;
                break;
            }
            case SWAP: {
                boolean interactive = params.interactiveAnimation;
                int fromPosition = interactive ? params.selectedPosition : params.lastSelectedPosition;
                int toPosition = interactive ? params.selectingPosition : params.selectedPosition;
                int from = PositionCalculator.getCoordinate(params, fromPosition);
                int to = PositionCalculator.getCoordinate(params, toPosition);
                long duration = params.animationDuration;
                if (animatorCache.swapAnimator == null) {
                    animatorCache.swapAnimator = new SwapAnimator(animatorCache.listener);
                }
                SwapAnimator swapAnimator = animatorCache.swapAnimator;
                // As in SLIDE, the holders change only when a coordinate differs. The forward
                // holder runs from→to under ANIMATION_COORDINATE while the reverse runs to→from
                // under ANIMATION_COORDINATE_REVERSE. With from 40 and to 100, both read 70 at the
                // midpoint and end at 100 and 40.
                if (swapAnimator.animator != null
                        && (swapAnimator.coordinateStart != from || swapAnimator.coordinateEnd != to)) {
                    swapAnimator.coordinateStart = from;
                    swapAnimator.coordinateEnd = to;
                    PropertyValuesHolder holder = swapAnimator.createPropertyHolder(BaseAnimator.ANIMATION_COORDINATE, from, to);
                    PropertyValuesHolder reverseHolder = swapAnimator.createPropertyHolder(BaseAnimator.ANIMATION_COORDINATE_REVERSE, to, from);
                    swapAnimator.animator.setValues(holder, reverseHolder);
                }
                BaseAnimator animation = swapAnimator.duration(duration);
                if (useProgress) {
                    animation.progress(progress);
                } else {
                    animation.start();
                }
                currentAnimator = animation;
                break;
            }
            case SCALE_DOWN: {
                int selectedColor = params.selectedColor;
                int unselectedColor = params.unselectedColor;
                int radius = params.radius;
                float scaleFactor = params.scaleFactor;
                long duration = params.animationDuration;
                if (animatorCache.scaleDownAnimator == null) {
                    animatorCache.scaleDownAnimator = new ScaleDownAnimator(animatorCache.listener);
                }
                // Same as SCALE but using the scale-down animator; values are pushed on every
                // call.
                BaseAnimator animation = animatorCache.scaleDownAnimator
                        .with(unselectedColor, selectedColor, radius, scaleFactor).duration(duration);
                if (useProgress) {
                    animation.progress(progress);
                } else {
                    animation.start();
                }
                currentAnimator = animation;
                break;
            }
            // Any type not handled above leaves all state untouched.
            default:
                break;
        }
    }

    /**
     * The cache and this controller share one listener; params is held by reference, so later
     * changes to it are seen by the next updateAnimation call.
     */
    public AnimationController(AnimationParams params, AnimatorCache.AnimationListener listener) {
        this.animatorCache = new AnimatorCache(listener);
        this.listener = listener;
        this.params = params;
    }


}
