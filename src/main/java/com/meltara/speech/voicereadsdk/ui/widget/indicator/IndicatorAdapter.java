package com.meltara.speech.voicereadsdk.ui.widget.indicator;

import android.view.View;

import com.meltara.speech.animation.AnimatorCache;
import com.meltara.speech.model.AnimationValue;

/**
 * Passes animated values to the indicator view: it keeps the last value and asks the view to
 * redraw. A null value means the plain, unanimated state.
 */
public class IndicatorAdapter implements AnimatorCache.AnimationListener {

    private final View view;
    private AnimationValue value;

    public IndicatorAdapter(View view) {
        this.view = view;
    }

    @Override
    public void onValueUpdated(AnimationValue value) {
        this.value = value;
        view.invalidate();
    }

    public AnimationValue getValue() {
        return value;
    }
}
