package org.andengine.opengl.texture.region;

/**
 * Plain stand-in for the AndEngine game engine: a piece of a texture, by its size in pixels.
 */
public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
