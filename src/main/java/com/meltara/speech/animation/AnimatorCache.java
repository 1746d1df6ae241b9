/*
 * Holds one slot per animator class plus the listener they report to. The constructor stores only
 * the listener, so every slot stays null until something assigns it.
 */
package com.meltara.speech.animation;

import com.meltara.speech.animator.ColorAnimator;
import com.meltara.speech.animator.DropAnimator;
import com.meltara.speech.animator.FillAnimator;
import com.meltara.speech.animator.ScaleAnimator;
import com.meltara.speech.animator.ScaleDownAnimator;
import com.meltara.speech.animator.SlideAnimator;
import com.meltara.speech.animator.SwapAnimator;
import com.meltara.speech.animator.ThinWormAnimator;
import com.meltara.speech.animator.WormAnimator;
import com.meltara.speech.model.AnimationValue;

/**
 * The animators AnimationController has made, one per type, all made with the same listener.
 */
public class AnimatorCache {

    /**
     * Called on each frame with the animator's own AnimationValue, the same object every time, so
     * a receiver that keeps the reference sees later frames' changes.
     */
    public interface AnimationListener {
        void onValueUpdated(AnimationValue value);
    }

    public AnimationListener listener;
    public ColorAnimator colorAnimator;
    public ScaleAnimator scaleAnimator;
    public WormAnimator wormAnimator;
    public SlideAnimator slideAnimator;
    public FillAnimator fillAnimator;
    public ThinWormAnimator thinWormAnimator;
    public DropAnimator dropAnimator;
    public SwapAnimator swapAnimator;
    public ScaleDownAnimator scaleDownAnimator;

    public AnimatorCache(AnimationListener listener) {
        this.listener = listener;
    }
}
