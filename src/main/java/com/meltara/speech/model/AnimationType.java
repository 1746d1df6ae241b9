package com.meltara.speech.model;

/**
 * The indicator's animation types. AnimationController runs one animator for each.
 */
public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
