/*
 * Holds the photo being edited as one mutable bitmap, mBitmap, which every step reads or changes
 * and imagePhoto shows. Text arrives through onCompleted and is drawn straight onto it; blur saves
 * it to a cache PNG, starts BlurActivity and on RESULT_OK replaces it with the returned picture.
 * Back opens DialogConfirm instead of leaving, and saving writes mBitmap to the public photo
 * folder once write permission is held.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.AppUtils;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.RequestCode;
import com.telletra.PhotoFramesCollageMaker.ui.dialog.DialogConfirm;
import com.telletra.PhotoFramesCollageMaker.ui.dialog.DialogInputText;
import com.telletra.PhotoFramesCollageMaker.ui.interfaces.IBitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

/**
 * Edits the photo picked in the menu: text put on it, a blur screen, and a save or discard prompt
 * on back.
 */
public class PhotoEditorActivity extends AppCompatActivity implements View.OnClickListener, IBitmap {
    private ImageView imagePhoto;
    private Bitmap mBitmap;
    private DialogInputText dialogInputText;
    private DialogConfirm dialogConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        imagePhoto = (ImageView) findViewById(R.id.image_photo);
        findViewById(R.id.btn_text).setOnClickListener(this);
        findViewById(R.id.btn_blur).setOnClickListener(this);
        setPhoto(Uri.parse(getIntent().getStringExtra(AppConst.BUNDLE_KEY_PATH_FILE_EDITOR)));
    }

    /**
     * Serves both the menu's content URI and the blur result's file URI. The decoded bitmap is
     * copied as mutable ARGB_8888 because a Canvas can only draw onto a mutable bitmap, as
     * onCompleted does. If the stream can't be opened or read, the error is toasted and the screen
     * closes.
     */
    private void setPhoto(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            mBitmap = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
            imagePhoto.setImageBitmap(mBitmap);
        } catch (IOException e) {
            T.show(e.getMessage());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_text:
                // Built on the first tap and reused after that.
                if (dialogInputText == null) {
                    dialogInputText = new DialogInputText(this, this);
                }
                dialogInputText.showDialog();
                break;
            case R.id.btn_blur:
                // The same cache file is overwritten on each blur; if it can't be written a toast
                // shows and BlurActivity is not started.
                File file = new File(getCacheDir(), "photo_editor.png");
                try {
                    AppUtils.savePng(mBitmap, file);
                } catch (IOException e) {
                    T.show(e.getMessage());
                    break;
                }
                Intent intent = new Intent(this, BlurActivity.class);
                intent.putExtra(AppConst.BUNDLE_KEY_PATH_FILE_BLUR, file.getPath());
                startActivityForResult(intent, RequestCode.BLUR);
                break;
        }
    }

    /**
     * The text's bitmap goes on the centre of the photo, shrunk to fit a smaller photo.
     */
    @Override
    public void onCompleted(Bitmap bitmap) {
        // scale is at most 1, so text is never enlarged. For a 400 x 100 photo and 800 x 50 text,
        // scale = min(1, 0.5, 2) = 0.5, and the text is drawn 400 x 25 into (0, 37.5, 400, 62.5).
        float scale = Math.min(1f, Math.min((float) mBitmap.getWidth() / bitmap.getWidth(),
                (float) mBitmap.getHeight() / bitmap.getHeight()));
        float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
        new Canvas(mBitmap).drawBitmap(bitmap, null, new RectF((mBitmap.getWidth() - width) / 2,
                (mBitmap.getHeight() - height) / 2, (mBitmap.getWidth() + width) / 2, (mBitmap.getHeight() + height) / 2), null);
        // imagePhoto already shows mBitmap, so a redraw is enough.
        imagePhoto.invalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel leaves mBitmap as it was; on success the square from BlurActivity, at that
        // square's on-screen size, becomes the photo.
        if (requestCode == RequestCode.BLUR && resultCode == RESULT_OK) {
            setPhoto(Uri.fromFile(new File(data.getStringExtra(AppConst.BUNDLE_KEY_PATH_FILE_BLUR))));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; the prompt decides.
        if (dialogConfirm == null) {
            dialogConfirm = new DialogConfirm(this);
        }
        dialogConfirm.show();
    }

    public void OnSaveClick() {
        // With permission held the photo saves at once; otherwise the answer arrives in
        // onRequestPermissionsResult, which saves only if the first result is a grant.
        if (UtilLib.getInstance().isPermissionAllow(this, RequestCode.SAVE_PHOTO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            savePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RequestCode.SAVE_PHOTO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savePhoto();
        }
    }

    private void savePhoto() {
        File folder = new File(AppConst.PATH_FILE_SAVE_PHOTO);
        folder.mkdirs();
        // If the folder can't be made, the write below fails and its message is toasted. The time
        // in milliseconds makes each save a new file.
        File file = new File(folder, AppConst.NAME_PHOTO_SAVE + System.currentTimeMillis() + ".png");
        try {
            AppUtils.savePng(mBitmap, file);
            T.show(getString(R.string.message_saved_photo, file.getPath()));
        } catch (IOException e) {
            T.show(e.getMessage());
        }
    }

    /**
     * The menu started this screen and is still under it.
     */
    public void gotoMenuScreen() {
        finish();
    }
}
