package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Plain stand-in for the AndEngine game engine: a coloured rectangle.
 */
public class Rectangle extends Entity {
    /**
     * The manager is ignored here, where AndEngine builds the rectangle's vertex buffer with it.
     */
    public Rectangle(float x, float y, float width, float height, VertexBufferObjectManager manager) {
        super(x, y, width, height);
    }
}
