package com.meltara.speech.model;

/**
 * What the indicator's animations are built from: the dots' look, the positions involved and
 * the layout.
 */
public class AnimationParams {

    public int selectedColor;
    public int unselectedColor;
    public int radius;
    public int stroke;
    public float scaleFactor;
    public long animationDuration;
    /** True while the user drags: the animation follows from selectedPosition to selectingPosition. */
    public boolean interactiveAnimation;
    public int selectedPosition;
    public int lastSelectedPosition;
    public int selectingPosition;
    public int paddingTop;
    public int paddingLeft;
    /** The space between two dots. */
    public int spacing;
    private AnimationType animationType = AnimationType.NONE;
    private Orientation orientation = Orientation.HORIZONTAL;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}
