package org.andengine.util.color;

/**
 * Plain stand-in for the AndEngine game engine: a colour of red, green, blue and alpha from 0 to 1.
 */
public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
    private final float red, green, blue, alpha;

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
