package com.meltara.speech.animation;

import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.meltara.speech.model.AnimationParams;
import com.meltara.speech.model.AnimationType;
import com.meltara.speech.voicereadsdk.ui.widget.indicator.IndicatorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Moves the selection of a five-dot indicator from dot 0 to dot 2 with every animation type, once
 * seeked a quarter of the way and once started and run to its end, printing what the adapter receives. Run it
 * with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationExample {

    @Test
    public void run() {
        AnimationParams params = new AnimationParams();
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
        IndicatorAdapter adapter = new IndicatorAdapter(new View(RuntimeEnvironment.getApplication()));
        AnimationController controller = new AnimationController(params, adapter);

        for (AnimationType type : AnimationType.values()) {
            params.setAnimationType(type);
            controller.useProgress = true;
            controller.progress = 0.25f;
            controller.updateAnimation();
            System.out.println(type + " at 0.25: " + JSON.toJSONString(adapter.getValue()));
            controller.useProgress = false;
            controller.updateAnimation();
            ShadowLooper.idleMainLooper(params.animationDuration * 2, TimeUnit.MILLISECONDS);
            System.out.println(type + " run to its end: " + JSON.toJSONString(adapter.getValue()));
        }
    }
}
