/*
 * Robolectric tests that reach the photo editor as a user does, through the menu's picker answered
 * with a saved bitmap. They then check what the editor draws and saves. The text dialog's style
 * buttons, font grid and colour picker are driven, and the result is measured by counting red
 * pixels on the shown photo, which starts all black. The back prompt is walked through its
 * neutral, positive and negative buttons, with saving going through a storage permission grant.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telletra.PhotoFramesCollageMaker.AppUtils;
import com.telletra.PhotoFramesCollageMaker.Launcher;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.RequestCode;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telletra.PhotoFramesCollageMaker.UserSteps.idle;
import static com.telletra.PhotoFramesCollageMaker.UserSteps.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    /**
     * From the app's start: the menu's photo editor, a photo picked, and the editor it opens.
     */
    public static PhotoEditorActivity openEditor(Bitmap photo) throws Exception {
        // The photo is written as a PNG in the cache folder, so the picker's answer can point at a
        // real file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        AppUtils.savePng(photo, file);
        Activity menu = Launcher.start();
        menu.findViewById(R.id.linear_photo_editor).performClick();
        // receiveResult hands the picker intent back to the menu with RESULT_OK and the file's
        // URI, as the system picker would. The menu then starts the editor, whose intent is the
        // next one in the queue.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // setup() takes the editor through its lifecycle up to visible, so its views exist when
        // the tests look them up.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        idle();
        return editor;
    }

    public static Bitmap shownPhoto(Activity editor) {
        // Assumes image_photo holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image_photo)).getDrawable()).getBitmap();
    }

    private static Bitmap plainPhoto() {
        // Black has no red, so every pixel countRed finds on this photo comes from drawn text.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        return photo;
    }

    private static int countRed(Bitmap bitmap) {
        int red = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // Counts pixels with red above 200 and green below 60; blue is not checked. Pure
                // red (255, 0, 0) counts, white fails on green and black fails on red.
                red += Color.red(p) > 200 && Color.green(p) < 60 ? 1 : 0;
            }
        }
        return red;
    }

    @Test
    public void styledTextLandsOnThePhotoAndEmptyTextDoesNot() throws Exception {
        PhotoEditorActivity editor = openEditor(plainPhoto());
        // A width of 400 shows the editor displays the picked photo at its own size.
        assertEquals(400, shownPhoto(editor).getWidth());
        editor.findViewById(R.id.btn_text).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edtInput = (EditText) dialog.findViewById(R.id.edtInput);
        edtInput.setText("Hello");
        // Each style control is checked on the input field, which takes the style at once.
        dialog.findViewById(R.id.btnB).performClick();
        assertEquals(Typeface.BOLD, edtInput.getTypeface().getStyle());
        dialog.findViewById(R.id.btnCe).performClick();
        assertEquals(Gravity.CENTER, edtInput.getGravity());
        dialog.findViewById(R.id.btnUp).performClick();
        assertEquals("25", ((TextView) dialog.findViewById(R.id.txtSize)).getText().toString());
        GridView fonts = (GridView) dialog.findViewById(R.id.gridView);
        // getView builds the font item's view, and clicking it applies that font; position 4 must
        // be serif.
        fonts.getAdapter().getView(4, null, fonts).performClick();
        assertSame(Typeface.create("serif", Typeface.NORMAL), edtInput.getTypeface());
        dialog.findViewById(R.id.btnColor).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's controls are found by child index: the seek bars at 3 and 4 are set to 0,
        // then the view at 5 confirms, which must leave pure red. Reordering the picker's layout
        // breaks these indexes.
        ViewGroup bars = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) bars.getChildAt(3)).setProgress(0);
        ((SeekBar) bars.getChildAt(4)).setProgress(0);
        bars.getChildAt(5).performClick();
        assertEquals(Color.RED, edtInput.getCurrentTextColor());
        // Apply closes the dialog and draws the text onto the shown photo; more than 50 red pixels
        // show the text landed in its colour.
        tap(dialog.findViewById(R.id.inputTextApply));
        assertFalse(dialog.isShowing());
        int red = countRed(shownPhoto(editor));
        assertTrue(red > 50);

        editor.findViewById(R.id.btn_text).performClick();
        idle();
        // Opening the text tool again reuses the same dialog, which still holds the last text.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("Hello", edtInput.getText().toString());
        edtInput.setText("");
        tap(dialog.findViewById(R.id.inputTextApply));
        // Empty text must draw nothing, so the red count stays as it was after the first text.
        assertEquals(red, countRed(shownPhoto(editor)));
    }

    @Test
    public void backPromptSavesDiscardsOrOnlyCloses() throws Exception {
        PhotoEditorActivity editor = openEditor(plainPhoto());
        editor.onBackPressed();
        // The prompt is looked up once and reused, so each later back press must show this same
        // AlertDialog again.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button only closes the prompt, and the editor stays open.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button first asks for storage writing under the SAVE_PHOTO code.
        assertEquals(RequestCode.SAVE_PHOTO, shadowOf(editor).getLastRequestedPermission().requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        editor.onRequestPermissionsResult(RequestCode.SAVE_PHOTO, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the saved file's path is taken from the toast by removing its "Saved to
        // " prefix.
        String saved = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
        assertTrue(saved.startsWith("mnt/sdcard/Pictures_PhotoFramesCollageMaker/"));
        // Decoding the file at a width of 400 shows the full-size photo was written. The delete
        // must succeed, which also proves the file existed.
        assertEquals(400, BitmapFactory.decodeFile(saved).getWidth());
        assertTrue(new File(saved).delete());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button finishes the editor.
        assertTrue(editor.isFinishing());
    }
}
