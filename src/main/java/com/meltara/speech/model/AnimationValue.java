package com.meltara.speech.model;

/**
 * The animated values an animator hands to its listener. Each animator fills in the ones it
 * animates; the reverse values belong to the dot that is being unselected.
 */
public class AnimationValue {

    public int color;
    public int colorReverse;
    public int radius;
    public int radiusReverse;
    public int stroke;
    public int strokeReverse;
    public int coordinate;
    public int coordinateReverse;
    /** The worm's two ends along the axis. */
    public int rectStart;
    public int rectEnd;
    /** The thin worm's and the drop's height; the drop also uses radius. */
    public int height;
    public int width;
}
