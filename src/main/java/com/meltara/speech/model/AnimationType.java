package com.meltara.speech.model;

/**
 * The indicator's animation types. AnimationController switches on the ordinal, so the order of
 * these constants is the order of its cases.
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
