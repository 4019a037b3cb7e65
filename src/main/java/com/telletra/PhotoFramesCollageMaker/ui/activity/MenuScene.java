/*
 * Builds the AndEngine version of the main menu. loadResource fills texture regions from the menu/
 * assets, and attach lays them out on the shared main scene relative to the screen size. attach
 * also registers each button as a touch area, with this object as its callback. onClick then maps
 * the touched sprite to the same actions as the native menu: the editor, collage, album, frames
 * screen, store list or rate page. loadResource must run before attach, because attach reads each
 * region's size.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.Manifest;
import android.content.Intent;

import base.libs.andengine.ConfigScreen;

import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.RequestCode;
import com.telletra.PhotoFramesCollageMaker.ui.base.BaseSpriteMenu;
import com.telletra.PhotoFramesCollageMaker.ui.interfaces.IButtonSprite;

import java.util.ArrayList;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class MenuScene implements IButtonSprite {
    ITextureRegion bg;
    ITextureRegion btnPhotoEditor;
    ITextureRegion btnPhotoCollage;
    ITextureRegion btnGallery;
    ITextureRegion btnPhotoFrame;
    ITextureRegion btnSetting;
    ITextureRegion btnRate;
    ITextureRegion btnMore;
    ITextureRegion txtTitle;
    BaseSpriteMenu btnPhotoEditor_SP;
    BaseSpriteMenu btnGallery_SP;
    BaseSpriteMenu btnPhotoCollage_SP;
    BaseSpriteMenu btnPhotoFrame_SP;
    BaseSpriteMenu btnSetting_SP;
    BaseSpriteMenu btnRate_SP;
    BaseSpriteMenu btnMore_SP;
    private Scene mainScene;
    private MenuActivity menuActivity;
    private Rectangle mRectangle;
    private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
    private VertexBufferObjectManager bufferObjectManager;
    private Sprite photo_SP;
    private boolean isClickButton = false;

    public MenuScene(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;
        mListBitmapTextureAtlas = new ArrayList<>();
        bufferObjectManager = menuActivity.getVertexBufferObjectManager();
        // The scene is cached here, so attach places the menu on whatever scene the activity held
        // when this object was built.
        mainScene = menuActivity.getMainScene();
    }

    public void loadResource() {
        bg = menuActivity.loadTextureRegion("menu/", "bg.png", 720, 1280,
                mListBitmapTextureAtlas);
        btnPhotoEditor = menuActivity.loadTextureRegion("menu/",
                "btnPhotoEditor.png", 306, 234, mListBitmapTextureAtlas);
        btnPhotoCollage = menuActivity.loadTextureRegion("menu/",
                "btnPhotoCollage.png", 306, 234, mListBitmapTextureAtlas);
        btnGallery = menuActivity.loadTextureRegion("menu/", "btnMyAlbum.png",
                306, 234, mListBitmapTextureAtlas);
        btnPhotoFrame = menuActivity.loadTextureRegion("menu/",
                "btnPhotoFrame.png", 306, 234, mListBitmapTextureAtlas);
        btnSetting = menuActivity.loadTextureRegion("menu/", "btnMenu.png", 62,
                67, mListBitmapTextureAtlas);
        btnRate = menuActivity.loadTextureRegion("menu/", "btnLove.png", 62,
                67, mListBitmapTextureAtlas);
        btnMore = menuActivity.loadTextureRegion("menu/", "btnGift.png", 76,
                68, mListBitmapTextureAtlas);
        txtTitle = menuActivity.loadTextureRegion("menu/", "photo.png", 720,
                500, mListBitmapTextureAtlas);
    }

    public void attach() {
        isClickButton = false;
        // Binding on action-down keeps the later move and up events with the area that received
        // the down. Front-to-back traversal lets the topmost registered area take a touch first.
        mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        mainScene.setOnAreaTouchTraversalFrontToBack();
        // A transparent full-screen rectangle is the parent of every menu sprite, so the whole
        // menu hangs from one entity. The touch areas are still registered on mainScene itself.
        mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
                ConfigScreen.SCREENHEIGHT, menuActivity.getVertexBufferObjectManager());
        mRectangle.setColor(Color.TRANSPARENT);
        mainScene.attachChild(mRectangle);
        Sprite bg_SP = new Sprite(0, 0, bg,
                menuActivity.getVertexBufferObjectManager());
        bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
        bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);
        mRectangle.attachChild(bg_SP);
        // Widths scale by SCREENWIDTH / SCREEN_ORIGIN_WIDTH, and heights follow the region's
        // aspect ratio. For a 720x500 region on a 1080-wide screen with a 720 origin width, the
        // title comes out 1080x750 and sits centered at the top.
        float pWidth = ConfigScreen.SCREENWIDTH * txtTitle.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
        float pHeight = pWidth * txtTitle.getHeight() / txtTitle.getWidth();
        float pX = 0, pY = 0;
        pX = ConfigScreen.SCREENWIDTH / 2 - pWidth / 2;
        photo_SP = new Sprite(pX, pY, pWidth, pHeight, txtTitle,
                menuActivity.getVertexBufferObjectManager());
        mRectangle.attachChild(photo_SP);
        // space reserved below the title, at least the title's height
        float heightNative = ExtraUtils.convertDpToPixel(250, menuActivity);
        if (heightNative < photo_SP.getHeight()) {
            heightNative = photo_SP.getHeight();
        }
        // All four large buttons share the photo-frame region's scaled size.
        pWidth = ConfigScreen.SCREENWIDTH * btnPhotoFrame.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
        pHeight = pWidth * btnPhotoFrame.getHeight() / btnPhotoFrame.getWidth();
        float DISTANCE_BUTTON = ExtraUtils.convertDpToPixel(5, menuActivity);
        pY = photo_SP.getY() + heightNative;
        // The two columns sit on either side of the center with a gap of 2*DISTANCE_BUTTON. The
        // left column ends DISTANCE_BUTTON left of center, and the right column starts
        // DISTANCE_BUTTON right of it.
        pX = ConfigScreen.SCREENWIDTH / 2 - pWidth - DISTANCE_BUTTON;
        btnPhotoFrame_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
                btnPhotoFrame, menuActivity.getVertexBufferObjectManager());
        btnPhotoFrame_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnPhotoFrame_SP);
        mRectangle.attachChild(btnPhotoFrame_SP);
        pX = ConfigScreen.SCREENWIDTH / 2 + DISTANCE_BUTTON;
        btnPhotoCollage_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
                btnPhotoCollage, menuActivity.getVertexBufferObjectManager());
        btnPhotoCollage_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnPhotoCollage_SP);
        mRectangle.attachChild(btnPhotoCollage_SP);

        pX = btnPhotoFrame_SP.getX();
        // The second row starts half a gap below the first.
        pY = btnPhotoFrame_SP.getY() + btnPhotoFrame_SP.getHeight() + DISTANCE_BUTTON / 2;
        btnPhotoEditor_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
                btnPhotoEditor, menuActivity.getVertexBufferObjectManager());
        btnPhotoEditor_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnPhotoEditor_SP);
        mRectangle.attachChild(btnPhotoEditor_SP);

        pX = btnPhotoCollage_SP.getX();
        btnGallery_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
                btnGallery, menuActivity.getVertexBufferObjectManager());
        btnGallery_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnGallery_SP);
        mRectangle.attachChild(btnGallery_SP);

        // btnRate's size is reused for btnSetting, so these two small icons share one size.
        pWidth = ConfigScreen.SCREENWIDTH * btnRate.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
        pHeight = pWidth * btnRate.getHeight() / btnRate.getWidth();
        pX = ConfigScreen.SCREENWIDTH / 2 - pWidth / 2;
        pY = btnPhotoEditor_SP.getY() + btnPhotoEditor_SP.getHeight();
        // Centers the rate button vertically in the space between the grid's bottom and the
        // screen's bottom. With the grid ending at 1500, a 1920-high screen and a 100-high button,
        // pY is 420/2 + 1500 - 50 = 1660.
        pY = (ConfigScreen.SCREENHEIGHT - pY) / 2 + pY - pHeight / 2;
        btnRate_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight, btnRate,
                menuActivity.getVertexBufferObjectManager());
        btnRate_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnRate_SP);
        mRectangle.attachChild(btnRate_SP);
        // The side buttons sit a third of a button width away from the rate button, with setting
        // on the left and more on the right.
        pX = btnRate_SP.getX() - pWidth - pWidth / 3;
        btnSetting_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight,
                btnSetting, menuActivity.getVertexBufferObjectManager());
        btnSetting_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnSetting_SP);
        mRectangle.attachChild(btnSetting_SP);

        pWidth = ConfigScreen.SCREENWIDTH * btnMore.getWidth() / AppConst.SCREEN_ORIGIN_WIDTH;
        pHeight = pWidth * btnMore.getHeight() / btnMore.getWidth();
        pX = btnRate_SP.getX() + btnRate_SP.getWidth() + btnRate_SP.getWidth() / 3;
        // Bottom-aligns btnMore with btnSetting, because its height can differ from theirs.
        pY = btnSetting_SP.getY() + btnSetting_SP.getHeight() - pHeight;
        btnMore_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight, btnMore,
                menuActivity.getVertexBufferObjectManager());
        btnMore_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnMore_SP);
        mRectangle.attachChild(btnMore_SP);

        // Only the bottom of the second grid row is tested; the small bottom row is not part of
        // the check.
        if ((btnPhotoEditor_SP.getY() + btnPhotoEditor_SP.getHeight())
                > ConfigScreen.SCREENHEIGHT) {
            // buttons do not fit on screen: shrink them and pin the bottom row to the edge
            float unscaledHeight = btnPhotoFrame_SP.getHeight();
            // In AndEngine, getHeight still reports the unscaled size after setScale, and the
            // scale is applied around the sprite's center. A 0.6 scale therefore leaves an empty
            // band of 0.2 of the height above and below the visible image.
            btnPhotoFrame_SP.setScale(0.6f);
            btnPhotoEditor_SP.setScale(0.6f);
            btnPhotoCollage_SP.setScale(0.6f);
            btnGallery_SP.setScale(0.6f);

            btnSetting_SP.setY(ConfigScreen.SCREENHEIGHT - btnSetting_SP.getHeight());
            btnRate_SP.setY(ConfigScreen.SCREENHEIGHT - btnRate_SP.getHeight());
            btnMore_SP.setY(ConfigScreen.SCREENHEIGHT - btnMore_SP.getHeight());

            // Moving y up by 0.2*unscaledHeight puts the visible top of each shrunken button
            // exactly at the original row start. The second row is placed so that its visible top
            // falls at the first row's unscaled bottom, which leaves 0.2 of a height between the
            // visible rows.
            btnPhotoFrame_SP.setY(photo_SP.getY() + heightNative - 0.2f * unscaledHeight);
            btnPhotoCollage_SP.setY(photo_SP.getY() + heightNative - 0.2f * unscaledHeight);
            btnPhotoEditor_SP.setY(btnPhotoCollage_SP.getY() + btnPhotoCollage_SP.getHeight() - 0.2f * unscaledHeight);
            btnGallery_SP.setY(btnPhotoCollage_SP.getY() + btnPhotoCollage_SP.getHeight() - 0.2f * unscaledHeight);
        }
    }

    @Override
    public Sprite onDown(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onUp(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onMove(Sprite mSprite) {
        return null;
    }

    /**
     * Dispatches by comparing the touched sprite with each button field by identity. Every branch
     * returns null, and so do the other callbacks.
     */
    @Override
    public Sprite onClick(Sprite mSprite) {
        if (mSprite == btnPhotoEditor_SP) {
            menuActivity.nextPicImageForPhotoEditor(false);

        } else if (mSprite == btnGallery_SP) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    // openMyPhoto runs only when this check returns true for
                    // READ_EXTERNAL_STORAGE.
                    if (UtilLib.getInstance().isPermissionAllow(menuActivity, RequestCode.CODE_NEXT_MY_PHOTO,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        menuActivity.openMyPhoto();
                    }
                }
            });

        } else if (mSprite == btnMore_SP) {
            UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity, AppConst.NAME_STORE);

        } else if (mSprite == btnSetting_SP) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    menuActivity.toggleSlideMenu();
                }
            });

        } else if (mSprite == btnPhotoCollage_SP) {
            menuActivity.nextPicListImageForPhotoCollage();

        } else if (mSprite == btnPhotoFrame_SP) {
            Intent intent = new Intent(menuActivity, PhotoFrameActivity.class);
            menuActivity.startActivityForResult(intent,
                    RequestCode.PHOTO_FRAMES_SCREEN);

        } else if (mSprite == btnRate_SP) {
            UtilLib.getInstance().showDetailApp(menuActivity, menuActivity.getPackageName());
        }
        return null;
    }

    @Override
    public Sprite onMoveOut(Sprite mSprite) {
        return null;
    }

    /**
     * Resets the tint of the editor and gallery buttons to white. The null checks skip any button
     * that attach has not created yet.
     */
    public void setBackgroundDefault() {
        if (btnPhotoEditor_SP != null) {
            btnPhotoEditor_SP.setColor(Color.WHITE);
        }
        if (btnGallery_SP != null) {
            btnGallery_SP.setColor(Color.WHITE);
        }
    }

    /**
     * photo_SP is the title sprite that attach positions, and the grid's vertical start is
     * measured from its y.
     */
    public Sprite getPhoto_SP() {
        return photo_SP;
    }

    public void setPhoto_SP(Sprite photo_SP) {
        this.photo_SP = photo_SP;
    }
}
