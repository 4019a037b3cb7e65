package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Plain stand-in for the AndEngine game engine: a textured rectangle, by default the texture's size.
 */
public class Sprite extends Entity implements ITouchArea {
    public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager manager) {
        this(x, y, region.getWidth(), region.getHeight(), region, manager);
    }

    public Sprite(float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager manager) {
        // Region and manager only size the sprite here; AndEngine draws the region's texture with
        // them.
        super(x, y, width, height);
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        return false;
    }
}
