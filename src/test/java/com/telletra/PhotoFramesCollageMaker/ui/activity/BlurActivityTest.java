/*
 * Tests BlurActivity from the editor's side: openBlur starts the editor on a striped photo, clicks
 * its blur button and starts BlurActivity with the exact intent the editor sent, so a result can
 * be handed back the same way. Pictures are read by drawing the square into a bitmap, and blur
 * strength is measured as the change along one row of the background.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.RequestCode;
import com.telletra.PhotoFramesCollageMaker.ui.components.blur.RectangleBlur;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.telletra.PhotoFramesCollageMaker.UserSteps.idle;
import static com.telletra.PhotoFramesCollageMaker.UserSteps.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlurActivityTest {
    private PhotoEditorActivity editor;
    private Intent blurIntent;

    /**
     * Black and white stripes, wider than high, so the blurred background shows above and below.
     */
    private BlurActivity openBlur() throws Exception {
        Bitmap stripes = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 100; y++) {
                // Bands are 8 px wide: columns 0 to 7 black, 8 to 15 white, and so on; the 4:1
                // shape fits the square as a strip, leaving background rows at the top.
                stripes.setPixel(x, y, x / 8 % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        editor = PhotoEditorActivityTest.openEditor(stripes);
        editor.findViewById(R.id.btn_blur).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(RequestCode.BLUR, started.requestCode);
        blurIntent = started.intent;
        // visible() attaches the window so views have their laid-out size before the picture is
        // read.
        BlurActivity blur = Robolectric.buildActivity(BlurActivity.class, blurIntent).setup().visible().get();
        idle();
        return blur;
    }

    private static Bitmap picture(Activity blur) {
        View view = blur.findViewById(R.id.rectangleBlur);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * How much a row of the background above the photo changes from pixel to pixel.
     */
    private static int sharpness(Bitmap picture) {
        int sum = 0;
        for (int x = 1; x < picture.getWidth(); x++) {
            // Row 10 lies above the fitted photo, so only the blurred background is summed; a
            // sharper background has more and larger red steps.
            sum += Math.abs(Color.red(picture.getPixel(x, 10)) - Color.red(picture.getPixel(x - 1, 10)));
        }
        return sum;
    }

    private static boolean isHighlighted(Activity blur, int id) {
        Bitmap background = ((BitmapDrawable) blur.findViewById(id).getBackground()).getBitmap();
        // The button's background is read at its top middle and compared with the highlight colour
        // the test expects.
        return background.getPixel(background.getWidth() / 2, 2) == 0xFFFF9800;
    }

    private static void tapLater(Activity blur, int id) throws InterruptedException {
        // panelRules expects a tap right after another to be ignored, so each tap meant to count
        // first waits 310 ms.
        Thread.sleep(310);
        tap(blur.findViewById(id));
    }

    @Test
    public void higherLevelBlursMoreAndApplyGivesTheEditorThePicture() throws Exception {
        BlurActivity blur = openBlur();
        View rectangle = blur.findViewById(R.id.rectangleBlur);
        View panel = blur.findViewById(R.id.layoutBlur);
        // The square is sized from the panel's height, so it must be square and fit in what is
        // left above the panel.
        assertEquals(rectangle.getWidth(), rectangle.getHeight());
        assertTrue(rectangle.getHeight() <= blur.findViewById(android.R.id.content).getHeight() - panel.getHeight());
        int level1 = sharpness(picture(blur));
        tapLater(blur, R.id.blurLevel5);
        // At LEVEL_5 the row must change less than half as much as at LEVEL_1.
        assertTrue(sharpness(picture(blur)) < level1 / 2);

        tapLater(blur, R.id.blurApply);
        assertTrue(blur.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(blur).getResultCode());
        Intent result = shadowOf(blur).getResultIntent();
        // The result is delivered to the editor as if BlurActivity had returned, and the editor
        // must then show a photo of the square's size.
        shadowOf(editor).receiveResult(blurIntent, Activity.RESULT_OK, result);
        Bitmap shown = PhotoEditorActivityTest.shownPhoto(editor);
        assertEquals(rectangle.getWidth(), shown.getWidth());
        assertEquals(rectangle.getHeight(), shown.getHeight());
    }

    @Test
    public void cancelKeepsTheEditorsPhoto() throws Exception {
        BlurActivity blur = openBlur();
        tapLater(blur, R.id.blurCancel);
        assertTrue(blur.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blur).getResultCode());
        // A cancel gives no result, so the editor still shows the 400-wide stripes.
        assertEquals(400, PhotoEditorActivityTest.shownPhoto(editor).getWidth());
    }

    @Test
    public void panelRules() throws Exception {
        BlurActivity blur = openBlur();
        assertTrue(isHighlighted(blur, R.id.blurLevel1));
        tapLater(blur, R.id.blurLevel3);
        // Tapped straight after LEVEL_3, LEVEL_4 is expected to change nothing.
        tap(blur.findViewById(R.id.blurLevel4));
        assertTrue(isHighlighted(blur, R.id.blurLevel3));
        assertFalse(isHighlighted(blur, R.id.blurLevel1));
        assertFalse(isHighlighted(blur, R.id.blurLevel4));

        SeekBar seekBar = (SeekBar) blur.findViewById(R.id.seekBarToolsPhoto);
        seekBar.setProgress(10);
        // BORDER_3 is red; with width 10 the border covers x 0 to 9 on the middle row, so x = 5
        // must be red.
        tapLater(blur, R.id.btnBorder_3);
        Bitmap picture = picture(blur);
        int middle = picture.getHeight() / 2;
        assertEquals(Color.RED, picture.getPixel(5, middle));
        tapLater(blur, R.id.btnBorder_none);
        // Choosing no border is expected to also reset the seek bar to 0.
        assertEquals(0, seekBar.getProgress());
        assertNotEquals(Color.RED, picture(blur).getPixel(5, middle));

        View tools = blur.findViewById(R.id.layoutToolsPhoto);
        // performClick reaches BlurActivity.onClick, which flips the tools from visible to
        // invisible and back.
        blur.findViewById(R.id.rectangleBlur).performClick();
        idle();
        assertEquals(View.INVISIBLE, tools.getVisibility());
        blur.findViewById(R.id.rectangleBlur).performClick();
        idle();
        assertEquals(View.VISIBLE, tools.getVisibility());
    }
}
