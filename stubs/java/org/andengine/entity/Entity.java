package org.andengine.entity;

import org.andengine.util.color.Color;

import java.util.ArrayList;

/**
 * Plain stand-in for the AndEngine game engine, which is not rebuilt here and renders nothing: a
 * node of the entity tree with its position (top left, relative to its parent), size, colour and
 * scale about its centre.
 */
public class Entity {
    private final ArrayList<Entity> children = new ArrayList<>();
    private Entity parent;
    private float x, y, width, height, scale = 1f;
    private Color color = Color.WHITE;

    public Entity(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * A child that already has a parent is moved here without complaint, unlike AndEngine, whose
     * attachChild throws IllegalStateException for an entity that already has a parent.
     */
    public void attachChild(Entity child) {
        child.parent = this;
        children.add(child);
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public void setWidth(float width) { this.width = width; }
    public void setHeight(float height) { this.height = height; }
    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color; }
    public float getScaleX() { return scale; }
    public void setScale(float scale) { this.scale = scale; }

    public float getSceneX() {
        return x + (parent == null ? 0 : parent.getSceneX());
    }

    public float getSceneY() {
        return y + (parent == null ? 0 : parent.getSceneY());
    }

    /**
     * Whether the scene point falls in the entity as drawn, its scale taken about its centre.
     */
    public boolean contains(float sceneX, float sceneY) {
        float left = getSceneX() + width * (1 - scale) / 2;
        float top = getSceneY() + height * (1 - scale) / 2;
        return sceneX >= left && sceneY >= top && sceneX < left + width * scale && sceneY < top + height * scale;
    }
}
