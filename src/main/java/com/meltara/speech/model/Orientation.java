package com.meltara.speech.model;

/**
 * The axis the indicator's dots are laid along.
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
