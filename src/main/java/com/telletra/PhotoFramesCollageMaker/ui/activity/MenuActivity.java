/*
 * Builds the start screen and routes the user to the editor, the gallery, the store and the
 * saved-photo folder. Which menu appears is decided once in onCreate: with ads on, MenuNative owns
 * the native layout and mainScene stays null; otherwise that layout is hidden and a MenuScene is
 * built for this activity's Scene. Touch forwarding, the background reset in onResume and the
 * scene getters only matter on the scene path. A single picked image comes back in
 * onActivityResult and goes to PhotoEditorActivity as a URI string.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import base.libs.andengine.ConfigScreen;

import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.RequestCode;

import java.io.File;
import java.util.ArrayList;

import dg.admob.AdmobAds;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The main menu: MenuNative while ads are shown, else the AndEngine MenuScene, which gets this
 * activity's touches. Both share the slide menu on the left.
 */
public class MenuActivity extends Activity implements View.OnClickListener {
    private Scene mainScene;
    private VertexBufferObjectManager vertexBufferObjectManager;
    MenuScene menuScene;
    private MenuNative menuNative;
    private View layoutSlideMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // The screen's pixel size is stored in ConfigScreen before either menu is built.
        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(this);
        ConfigScreen.SCREENWIDTH = displayMetrics.widthPixels;
        ConfigScreen.SCREENHEIGHT = displayMetrics.heightPixels;
        layoutSlideMenu = findViewById(R.id.layout_slide_menu);
        findViewById(R.id.text_slide_rate).setOnClickListener(this);
        findViewById(R.id.text_slide_more).setOnClickListener(this);
        View layoutMenuNative = findViewById(R.id.layout_menu_native);
        if (AdmobAds.getInstance().isShow()) {
            menuNative = MenuNative.handlerMenuNative(this, layoutMenuNative);
        } else {
            layoutMenuNative.setVisibility(View.GONE);
            // Both are set before the MenuScene is built, loaded and attached, so the getters
            // already return them; a null mainScene is how the rest of the class tells the ad path
            // apart.
            mainScene = new Scene();
            vertexBufferObjectManager = new VertexBufferObjectManager();
            menuScene = new MenuScene(this);
            menuScene.loadResource();
            menuScene.attach();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (menuScene != null) {
            menuScene.setBackgroundDefault();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the scene path forwards touches, wrapping the raw x, y and masked action in an
        // AndEngine TouchEvent; with ads on the normal handling applies.
        if (mainScene != null) {
            return mainScene.onSceneTouchEvent(new TouchEvent(event.getX(), event.getY(), event.getActionMasked()));
        }
        return super.onTouchEvent(event);
    }

    public Scene getMainScene() {
        return mainScene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }

    /**
     * Each region gets its own atlas of width by height, and the atlas goes into the caller's list
     * so the caller holds every atlas made. The asset path is folder + fileName with nothing
     * between them, so folder "menu/" and "bg.png" give "menu/bg.png".
     */
    public ITextureRegion loadTextureRegion(String folder, String fileName, int width, int height,
                                            ArrayList<BitmapTextureAtlas> listBitmapTextureAtlas) {
        BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(width, height);
        listBitmapTextureAtlas.add(bitmapTextureAtlas);
        return bitmapTextureAtlas.createFromAsset(this, folder + fileName);
    }

    /**
     * Opens or closes the slide menu; the native ad is hidden while it is open.
     */
    public void toggleSlideMenu() {
        // isOpen is the state after the toggle: a visible menu becomes GONE, a hidden one VISIBLE,
        // and the native ad shows exactly when the menu is closed.
        boolean isOpen = layoutSlideMenu.getVisibility() != View.VISIBLE;
        layoutSlideMenu.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (menuNative != null) {
            menuNative.showMenuNativeAds(!isOpen);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two slide-menu texts have this listener, so anything other than the rate text
        // is the more-apps text.
        if (v.getId() == R.id.text_slide_rate) {
            UtilLib.getInstance().showDetailApp(this, getPackageName());
        } else {
            UtilLib.getInstance().nextMyListAppOnGooglePlay(this, AppConst.NAME_STORE);
        }
    }

    /**
     * Both menus pick from the gallery; camera capture is not part of this app's screens.
     */
    public void nextPicImageForPhotoEditor(boolean isCamera) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, RequestCode.PICK_IMAGE);
    }

    public void nextPicListImageForPhotoCollage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The request is tagged PICK_IMAGE_SCREEN, apart from the single pick.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, RequestCode.PICK_IMAGE_SCREEN);
    }

    /**
     * Shows the saved photos' folder once READ_EXTERNAL_STORAGE is granted; else asks for it.
     */
    public void openMyPhoto() {
        if (UtilLib.getInstance().isPermissionAllow(this, RequestCode.CODE_NEXT_MY_PHOTO,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(AppConst.PATH_FILE_SAVE_PHOTO)), "image/*");
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the photo-folder request is retried, and only when its first permission was
        // granted; a denial or an empty result does nothing.
        if (requestCode == RequestCode.CODE_NEXT_MY_PHOTO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openMyPhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data opens nothing; the content URI travels as a string that
        // the editor parses back.
        if (requestCode == RequestCode.PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, PhotoEditorActivity.class);
            intent.putExtra(AppConst.BUNDLE_KEY_PATH_FILE_EDITOR, data.getData().toString());
            startActivity(intent);
        }
    }
}
