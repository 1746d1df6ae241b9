/*
 * Checks what each animation type hands the IndicatorAdapter through AnimationController. An
 * animation is either seeked to a fraction with useProgress set, or started and run out on
 * Robolectric's main looper. Within a test, one params object, adapter and controller are reused,
 * and params change between calls, so the animators the controller keeps must follow those
 * changes. Expected numbers come from the dot centres and the eased fraction below.
 */
package com.meltara.speech.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.view.View;

import com.meltara.speech.model.AnimationParams;
import com.meltara.speech.model.AnimationType;
import com.meltara.speech.model.AnimationValue;
import com.meltara.speech.model.Orientation;
import com.meltara.speech.voicereadsdk.ui.widget.indicator.IndicatorAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Dots of radius 20, 10 apart after a padding of 5: dot 0 is centred at 25, dot 2 at 125. The
 * interpolator accelerates and decelerates, so a quarter of the way in time is 0.146 of the way.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationControllerTest {

    private AnimationParams params;
    private IndicatorAdapter adapter;
    private AnimationController controller;

    /**
     * Building everything afresh here keeps animators made in one test out of the next.
     */
    @Before
    public void setUp() {
        params = new AnimationParams();
        params.selectedColor = Color.WHITE;
        params.unselectedColor = Color.GRAY;
        params.radius = 20;
        params.stroke = 4;
        params.scaleFactor = 0.5f;
        params.spacing = 10;
        params.paddingLeft = 5;
        params.paddingTop = 5;
        params.animationDuration = 300;
        params.lastSelectedPosition = 0;
        params.selectedPosition = 2;
        adapter = new IndicatorAdapter(new View(RuntimeEnvironment.getApplication()));
        controller = new AnimationController(params, adapter);
    }

    @Test
    public void seekingGivesEachTypesValuesAtThatPointOfTheMove() {
        // The expected colours use the eased fraction for a quarter of the time, so they match
        // what ArgbEvaluator gives the animators.
        int color = (int) new ArgbEvaluator().evaluate(0.14644662f, Color.GRAY, Color.WHITE);
        int colorReverse = (int) new ArgbEvaluator().evaluate(0.14644662f, Color.WHITE, Color.GRAY);

        AnimationValue value = seek(AnimationType.COLOR, 0.25f);
        assertEquals(color, value.color);
        assertEquals(colorReverse, value.colorReverse);
        value = seek(AnimationType.SCALE, 0.25f);
        assertEquals(color, value.color);
        // The radius goes from 10 to 20, and the default int holder truncates the step: 10 + (int)
        // 1.46 = 11, and the reverse is 20 + (int) -1.46 = 19.
        assertEquals(11, value.radius);
        assertEquals(19, value.radiusReverse);
        value = seek(AnimationType.WORM, 0.25f);
        // At 0.25 the worm is halfway through its first half. The trailing end waits at 25 - 20 =
        // 5, and the leading end is at 45 + 0.5 × 100 = 95.
        assertEquals(5, value.rectStart);
        assertEquals(95, value.rectEnd);
        value = seek(AnimationType.SLIDE, 0.25f);
        assertEquals(39, value.coordinate);
        value = seek(AnimationType.FILL, 0.25f);
        assertEquals(color, value.color);
        // Fill's radius goes from the ring, 20 - 4/2 = 18, toward the disc of 10, giving 18 +
        // (int) -1.17 = 17. The stroke goes from 4 to 20, giving 4 + (int) 2.34 = 6.
        assertEquals(17, value.radius);
        assertEquals(11, value.radiusReverse);
        assertEquals(6, value.stroke);
        assertEquals(18, value.strokeReverse);
        value = seek(AnimationType.THIN_WORM, 0.25f);
        assertEquals(95, value.rectEnd);
        assertEquals(30, value.height);
        value = seek(AnimationType.DROP, 0.25f);
        assertEquals(39, value.width);
        assertEquals(45, value.height);
        assertEquals(17, value.radius);
        value = seek(AnimationType.SWAP, 0.25f);
        assertEquals(39, value.coordinate);
        assertEquals(110, value.coordinateReverse);
        value = seek(AnimationType.SCALE_DOWN, 0.25f);
        assertEquals(19, value.radius);
        assertEquals(11, value.radiusReverse);
        // The adapter already held values from the earlier seeks, so a null here shows that the
        // NONE path hands the listener null.
        assertNull(seek(AnimationType.NONE, 0.25f));
    }

    @Test
    public void startedAnimationsRunFromTheBeginningToTheEndState() {
        seek(AnimationType.WORM, 0.75f);
        controller.useProgress = false;
        controller.updateAnimation();
        // Starting resets the worm that was seeked to 0.75 back to its beginning, with both ends
        // around dot 0 at 25 ∓ 20.
        assertEquals(5, adapter.getValue().rectStart);
        assertEquals(45, adapter.getValue().rectEnd);

        // Idling twice the duration lets the run finish, and the worm ends around dot 2 at 125 ∓
        // 20.
        ShadowLooper.idleMainLooper(params.animationDuration * 2, TimeUnit.MILLISECONDS);
        AnimationValue value = adapter.getValue();
        assertEquals(105, value.rectStart);
        assertEquals(145, value.rectEnd);
        value = run(AnimationType.DROP);
        assertEquals(125, value.width);
        assertEquals(65, value.height);
        assertEquals(20, value.radius);
        value = run(AnimationType.FILL);
        assertEquals(Color.WHITE, value.color);
        assertEquals(20, value.stroke);
        value = run(AnimationType.SWAP);
        assertEquals(125, value.coordinate);
        assertEquals(25, value.coordinateReverse);
    }

    @Test
    public void wormMovingLeftLeadsWithItsStart() {
        params.lastSelectedPosition = 2;
        params.selectedPosition = 0;

        AnimationValue value = seek(AnimationType.WORM, 0.25f);

        // Moving left, rectStart leads from 105 toward 5 and is at 55 halfway through the first
        // half, while rectEnd waits at 125 + 20 = 145.
        assertEquals(55, value.rectStart);
        assertEquals(145, value.rectEnd);
    }

    @Test
    public void interactiveDropOnAVerticalIndicatorUsesTheLeftPaddingForItsHeight() {
        params.setOrientation(Orientation.VERTICAL);
        params.interactiveAnimation = true;
        params.selectedPosition = 1;
        params.selectingPosition = 2;
        params.paddingLeft = 7;

        AnimationValue value = seek(AnimationType.DROP, 0f);

        // Vertical uses paddingTop 5, so progress 0 gives dot 1's centre, 5 + 20 + 1 × 50 = 75;
        // the interactive move starts at selectedPosition.
        assertEquals(75, value.width);
        assertEquals(67, value.height);
    }

    @Test
    public void cachedAnimatorsPickUpChangedColoursAndPositions() {
        AnimationType[] types = {AnimationType.COLOR, AnimationType.FILL, AnimationType.SLIDE,
                AnimationType.SWAP, AnimationType.WORM, AnimationType.DROP};
        for (AnimationType type : types) {
            // Seeking each type once makes the later seeks run on animators that were already made
            // before the params change.
            seek(type, 1f);
        }
        params.selectedColor = Color.RED;
        params.selectedPosition = 1;

        assertEquals(Color.RED, seek(AnimationType.COLOR, 1f).color);
        assertEquals(Color.RED, seek(AnimationType.FILL, 1f).color);
        assertEquals(75, seek(AnimationType.SLIDE, 1f).coordinate);
        assertEquals(25, seek(AnimationType.SWAP, 1f).coordinateReverse);
        // Dot 1 is centred at 75, so the worm's leading end finishes at 75 + 20 = 95.
        assertEquals(95, seek(AnimationType.WORM, 1f).rectEnd);
        assertEquals(75, seek(AnimationType.DROP, 1f).width);
    }

    /**
     * This returns the adapter's stored reference, which is the animator's own AnimationValue, so
     * assertions must run before the next seek of that type changes it.
     */
    private AnimationValue seek(AnimationType type, float progress) {
        params.setAnimationType(type);
        controller.useProgress = true;
        controller.progress = progress;
        controller.updateAnimation();
        return adapter.getValue();
    }

    private AnimationValue run(AnimationType type) {
        params.setAnimationType(type);
        controller.useProgress = false;
        controller.updateAnimation();
        ShadowLooper.idleMainLooper(params.animationDuration * 2, TimeUnit.MILLISECONDS);
        return adapter.getValue();
    }
}
