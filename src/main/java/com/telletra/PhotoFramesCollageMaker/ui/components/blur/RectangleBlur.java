/*
 * Keeps the photo and a shrunken copy of it; onDraw stretches the copy over the whole square and
 * draws the photo fitted inside, so the blur comes from filtering on the upscale. setPhoto must be
 * called before the view first draws, since onDraw and blur both read photo. The tool panel drives
 * it through OnToolsPhoto: the seek bar sets the border width, the border buttons its colour and
 * the level buttons a new background.
 */
package com.telletra.PhotoFramesCollageMaker.ui.components.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * A square whose background is the photo blurred at the chosen level, with the photo fitted
 * inside it and framed by a border as wide as the seek bar says.
 */
public class RectangleBlur extends View implements OnToolsPhoto {
    /**
     * LEVEL_1 blurs least, LEVEL_5 most.
     */
    public enum BLUR_LEVEL {
        LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5
    }

    /**
     * The colours of BORDER_1 to BORDER_4, as the tool panel shows them.
     */
    private static final int[] BORDER_COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.BLUE};
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint();
    private Bitmap photo;
    private Bitmap background;
    private BLUR_LEVEL blurLevel = BLUR_LEVEL.LEVEL_1;
    private int borderWidth;

    public RectangleBlur(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
        blur();
    }

    /**
     * The photo is shrunk to a side 4 times smaller at LEVEL_1, up to 64 times at LEVEL_5; drawn
     * back at full size with filtering, it comes out blurred.
     */
    private void blur() {
        // Math.max keeps each side at least 1 pixel: a 400 x 100 photo at LEVEL_5 becomes 6 x 1
        // rather than 6 x 0.
        int scale = 4 << blurLevel.ordinal();
        background = Bitmap.createScaledBitmap(photo, Math.max(1, photo.getWidth() / scale),
                Math.max(1, photo.getHeight() / scale), true);
        invalidate();
    }

    private static RectF centred(float width, float height, int size) {
        return new RectF((size - width) / 2, (size - height) / 2, (size + width) / 2, (size + height) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        // cover makes the background fill the square and overflow on the long side: for a 720
        // square and a 400 x 100 photo, cover = max(1.8, 7.2) = 7.2, so the 2880 x 720 background
        // hangs 1080 px past each side.
        float cover = Math.max((float) size / photo.getWidth(), (float) size / photo.getHeight());
        canvas.drawBitmap(background, null, centred(photo.getWidth() * cover, photo.getHeight() * cover, size), paint);
        // fit leaves room for the border on every side: with border 10 the photo fits 700 x 700 at
        // 1.75 times, as 700 x 175 centred, and the border rectangle spans x 0 to 720.
        float fit = Math.min((float) (size - 2 * borderWidth) / photo.getWidth(), (float) (size - 2 * borderWidth) / photo.getHeight());
        RectF inside = centred(photo.getWidth() * fit, photo.getHeight() * fit, size);
        if (borderWidth > 0) {
            canvas.drawRect(inside.left - borderWidth, inside.top - borderWidth, inside.right + borderWidth,
                    inside.bottom + borderWidth, borderPaint);
        }
        canvas.drawBitmap(photo, null, inside, paint);
    }

    @Override
    public void OnSeekBarChange(int progress) {
        borderWidth = progress;
        invalidate();
    }

    @Override
    public void OnBorderClick(int border) {
        switch (border) {
            case ManagerToolsBlur.NONE:
                borderPaint.setColor(Color.TRANSPARENT);
                break;
            case ManagerToolsBlur.COLOR:
                // OR with Color.BLACK makes the alpha full, so the picker starts opaque, at black
                // after NONE's transparent colour; each chosen colour redraws at once.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(getContext(), borderPaint.getColor() | Color.BLACK);
                colorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        borderPaint.setColor(color);
                        invalidate();
                    }
                });
                colorPickerDialog.show();
                break;
            default:
                // Other values index BORDER_COLORS from 1, so they must be 1 to 4.
                borderPaint.setColor(BORDER_COLORS[border - 1]);
        }
        invalidate();
    }

    @Override
    public void OnBlur(BLUR_LEVEL blurLevel) {
        this.blurLevel = blurLevel;
        blur();
    }
}
