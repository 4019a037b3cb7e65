package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

/**
 * Plain stand-in for the AndEngine game engine: what a scene hands its touches to.
 */
public interface ITouchArea {
    boolean contains(float sceneX, float sceneY);

    boolean onAreaTouched(TouchEvent event, float localX, float localY);
}
