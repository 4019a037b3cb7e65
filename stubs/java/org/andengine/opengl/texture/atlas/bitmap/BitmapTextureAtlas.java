package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.ITextureRegion;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plain stand-in for the AndEngine game engine: a texture of the given size that holds images read
 * from the assets; it is never sent to a GPU.
 */
public class BitmapTextureAtlas {
    private final int width, height;

    public BitmapTextureAtlas(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reads the asset into this atlas; its region is the image's size, cut to the atlas.
     */
    public ITextureRegion createFromAsset(Context context, String assetPath) {
        final Bitmap bitmap;
        try (InputStream in = context.getAssets().open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalArgumentException(assetPath, e);
        }
        return new ITextureRegion() {
            @Override
            public float getWidth() {
                // An image larger than the atlas is cut to the atlas size here, unlike AndEngine,
                // which throws IllegalArgumentException for a source that exceeds the atlas
                // bounds.
                return Math.min(width, bitmap.getWidth());
            }

            @Override
            public float getHeight() {
                return Math.min(height, bitmap.getHeight());
            }
        };
    }
}
