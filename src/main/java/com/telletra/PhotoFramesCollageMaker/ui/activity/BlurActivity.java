/*
 * Shows the photo from the path in its intent inside a square RectangleBlur and sizes that square
 * once the tool panel's height is known. ManagerToolsBlur's controls then change the square
 * through its OnToolsPhoto methods. apply draws the square as it now looks into a PNG in the cache
 * folder and returns that file's path as the result.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.AppUtils;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.ui.components.blur.ManagerToolsBlur;
import com.telletra.PhotoFramesCollageMaker.ui.components.blur.RectangleBlur;

import java.io.File;
import java.io.IOException;

import mylibsutil.util.T;

/**
 * Puts the photo given under BUNDLE_KEY_PATH_FILE_BLUR on a blurred square; apply gives back the
 * square's picture under the same key. A tap on the picture shows or hides the border tools.
 */
public class BlurActivity extends Activity implements View.OnClickListener {
    /**
     * Gets the tool panel's height once it is laid out.
     */
    public interface OnGlobalLayoutListener {
        void onGlobalLayout(int height);
    }

    private RectangleBlur rectangleBlur;
    private ManagerToolsBlur managerToolsBlur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
        final View root = findViewById(android.R.id.content);
        rectangleBlur = (RectangleBlur) findViewById(R.id.rectangleBlur);
        // The path names a file the caller wrote; setPhoto builds the blurred background at once,
        // so the square can draw from its first frame.
        rectangleBlur.setPhoto(BitmapFactory.decodeFile(getIntent().getStringExtra(AppConst.BUNDLE_KEY_PATH_FILE_BLUR)));
        rectangleBlur.setOnClickListener(this);
        managerToolsBlur = new ManagerToolsBlur(this, new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout(int height) {
                // the picture is the largest square left above the panel
                int size = Math.min(root.getWidth(), root.getHeight() - height);
                // For a 720 x 1184 content area and a 400 px panel, size = min(720, 784) = 720.
                rectangleBlur.getLayoutParams().width = size;
                rectangleBlur.getLayoutParams().height = size;
                rectangleBlur.requestLayout();
            }
        });
        managerToolsBlur.findID(root);
        managerToolsBlur.setOnToolsPhoto(rectangleBlur);
    }

    @Override
    public void onClick(View v) {
        // The tools' current visibility decides the next one, so each tap flips it.
        boolean isVisible = findViewById(R.id.layoutToolsPhoto).getVisibility() == View.VISIBLE;
        managerToolsBlur.setVisibleManagerToolsPhoto(isVisible ? View.INVISIBLE : View.VISIBLE);
    }

    public void apply() {
        // The bitmap takes the view's current size, so the returned picture is as large as the
        // square on screen, not the source photo.
        Bitmap bitmap = Bitmap.createBitmap(rectangleBlur.getWidth(), rectangleBlur.getHeight(), Bitmap.Config.ARGB_8888);
        rectangleBlur.draw(new Canvas(bitmap));
        // Each apply overwrites the same cache file; if writing fails a toast shows the error and
        // the screen stays open with no result set.
        File file = new File(getCacheDir(), "blur.png");
        try {
            AppUtils.savePng(bitmap, file);
        } catch (IOException e) {
            T.show(e.getMessage());
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(AppConst.BUNDLE_KEY_PATH_FILE_BLUR, file.getPath()));
        finish();
    }
}
