package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

/**
 * Plain stand-in for the AndEngine game engine: the root of the entity tree, which hands each touch
 * to the registered area under it.
 */
public class Scene extends Entity {
    private final ArrayList<ITouchArea> touchAreas = new ArrayList<>();
    private boolean bindingOnActionDown;
    private boolean frontToBack;
    private ITouchArea boundArea;

    public Scene() {
        super(0, 0, 0, 0);
    }

    public void registerTouchArea(ITouchArea area) {
        touchAreas.add(area);
    }

    /**
     * An area that takes an ACTION_DOWN then gets every event of that touch, inside it or not.
     */
    public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
        bindingOnActionDown = enabled;
    }

    /**
     * The area registered last is asked first.
     */
    public void setOnAreaTouchTraversalFrontToBack() {
        frontToBack = true;
    }

    public boolean onSceneTouchEvent(TouchEvent event) {
        if (boundArea != null) {
            ITouchArea area = boundArea;
            if (event.isActionUp() || event.isActionCancel()) {
                boundArea = null;
            }
            return touch(area, event);
        }
        for (int i = 0; i < touchAreas.size(); i++) {
            ITouchArea area = touchAreas.get(frontToBack ? touchAreas.size() - 1 - i : i);
            if (area.contains(event.getX(), event.getY()) && touch(area, event)) {
                if (bindingOnActionDown && event.isActionDown()) {
                    boundArea = area;
                }
                return true;
            }
        }
        return false;
    }

    private boolean touch(ITouchArea area, TouchEvent event) {
        Entity entity = (Entity) area;
        // Local coordinates here only subtract the entity's scene position and ignore its scale,
        // unlike AndEngine, where converting scene to local coordinates also undoes scale and
        // rotation.
        return area.onAreaTouched(event, event.getX() - entity.getSceneX(), event.getY() - entity.getSceneY());
    }
}
