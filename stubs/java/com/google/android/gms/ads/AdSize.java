package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads library, not rebuilt: an ad's size in dp.
 */
public class AdSize {
    public static final int FULL_WIDTH = -1;
    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
