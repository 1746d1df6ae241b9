package com.meltara.speech.utils;

import com.meltara.speech.model.AnimationParams;
import com.meltara.speech.model.Orientation;

public final class PositionCalculator {

    private PositionCalculator() {
    }

    /**
     * The pixel centre of dot position along the orientation's axis: that side's padding, the
     * radius, and the whole dots with their spacing before it.
     */
    public static int getCoordinate(AnimationParams params, int position) {
        int padding = params.getOrientation() == Orientation.HORIZONTAL ? params.paddingLeft : params.paddingTop;
        return padding + params.radius + position * (params.radius * 2 + params.spacing);
    }
}
