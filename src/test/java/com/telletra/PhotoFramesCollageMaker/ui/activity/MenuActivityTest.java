/*
 * Robolectric tests that start the app through Launcher and drive its start menu in both forms:
 * the native layout with an ad box, and the AndEngine scene of sprites shown when the AdmobAds
 * flag is off before start. Each button or sprite is pressed, and the resulting intent or
 * permission request is read back from the activity's shadow with the same helper assertions, so
 * both menus must give the same actions. The helpers consume the shadow's queue of started
 * activities one entry at a time, so starts must be read in the order they happened.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.GlobalApplication;
import com.telletra.PhotoFramesCollageMaker.Launcher;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.RequestCode;
import com.telletra.PhotoFramesCollageMaker.ui.base.BaseSpriteMenu;

import dg.admob.AdmobAds;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static com.telletra.PhotoFramesCollageMaker.UserSteps.idle;
import static com.telletra.PhotoFramesCollageMaker.UserSteps.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Reads the next started intent and checks its action and target. For an explicit intent (null
     * action) the target is the component's class name; otherwise it is the data URI string. A
     * requestCode of 0 means a plain start, so no for-result entry is read.
     */
    private static void assertStarted(Activity activity, String action, String data, int requestCode) {
        ShadowActivity shadow = shadowOf(activity);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getAction() == null ? intent.getComponent().getClassName() : intent.getDataString());
        if (requestCode != 0) {
            // Starts made for a result are also listed in Robolectric's for-result queue, and the
            // request code is read from that entry.
            assertEquals(requestCode, shadow.getNextStartedActivityForResult().requestCode);
        }
    }

    /**
     * Expects the system content picker for images, with EXTRA_ALLOW_MULTIPLE telling single from
     * multiple (a missing extra counts as single), launched for the given request code.
     */
    private static void assertPicker(Activity activity, boolean multiple, int requestCode) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        assertEquals("image/*", intent.getType());
        assertEquals(multiple, intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals(requestCode, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    private static void assertStore(Activity activity) {
        // The store page is the market details URI of the app's package, opened with a plain
        // start, hence request code 0.
        assertStarted(activity, Intent.ACTION_VIEW, "market://details?id=com.telletra.PhotoFramesCollageMaker", 0);
    }

    private static void assertMoreApps(Activity activity) {
        // The publisher search is built from AppConst.NAME_STORE, so changing that constant
        // changes the expected URI.
        assertStarted(activity, Intent.ACTION_VIEW, "market://search?q=pub:" + AppConst.NAME_STORE, 0);
    }

    private static void assertPhotoFrames(Activity activity) {
        // The frames screen is opened with an explicit intent, so its class name is compared, and
        // it is started for the PHOTO_FRAMES_SCREEN result.
        assertStarted(activity, null, PhotoFrameActivity.class.getName(), RequestCode.PHOTO_FRAMES_SCREEN);
    }

    @Test
    public void appStartsOnTheNativeMenuWithItsAd() throws Exception {
        Activity activity = Launcher.start();
        assertTrue(activity.getApplication() instanceof GlobalApplication);
        assertTrue(activity instanceof MenuActivity);
        View frameRootAds = activity.findViewById(R.id.frame_root_ads);
        // The ad frame keeps a 720:708 shape with integer division: a width of 720 pixels gives a
        // height of 708, and a width of 360 gives 354.
        assertEquals(frameRootAds.getWidth() * 708 / 720, frameRootAds.getHeight());
        ViewGroup layoutAds = (ViewGroup) activity.findViewById(R.id.layout_menu_ads);
        // Exactly one view, the loaded ad box, sits in the ad layout. Its height must match the
        // frame's within one pixel, which allows for rounding in the dp-to-pixel conversion.
        assertEquals(1, layoutAds.getChildCount());
        assertEquals(frameRootAds.getHeight(), layoutAds.getChildAt(0).getHeight(), 1);
    }

    @Test
    public void nativeMenuButtonsDoTheirActions() throws Exception {
        Activity activity = Launcher.start();
        // Each assertion consumes the next queued start, so clicks and assertions must stay in the
        // same order.
        activity.findViewById(R.id.linear_photo_editor).performClick();
        idle();
        assertPicker(activity, false, RequestCode.PICK_IMAGE);
        activity.findViewById(R.id.linear_collage).performClick();
        idle();
        assertPicker(activity, true, RequestCode.PICK_IMAGE_SCREEN);
        activity.findViewById(R.id.linear_frames).performClick();
        idle();
        assertPhotoFrames(activity);
        activity.findViewById(R.id.linear_rate_app).performClick();
        idle();
        assertStore(activity);
        activity.findViewById(R.id.linear_more_app).performClick();
        idle();
        assertMoreApps(activity);
        tap(activity.findViewById(R.id.image_more_app));
        assertMoreApps(activity);
        activity.findViewById(R.id.linear_my_photo).performClick();
        idle();
        // My photos only asks for storage reading here; nothing opens until the permission is
        // granted, which the permission test covers.
        assertEquals(RequestCode.CODE_NEXT_MY_PHOTO, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void slideMenuHidesTheAdWhileOpenAndRunsItsRows() throws Exception {
        Activity activity = Launcher.start();
        View slideMenu = activity.findViewById(R.id.layout_slide_menu);
        View ads = activity.findViewById(R.id.layout_menu_ads);
        // The same image both opens and closes the slide menu.
        tap(activity.findViewById(R.id.image_app_hot));
        assertEquals(View.VISIBLE, slideMenu.getVisibility());
        // While the slide menu is open, the ad is only INVISIBLE, so it keeps its place in the
        // layout; closing makes the menu GONE and shows the ad again.
        assertEquals(View.INVISIBLE, ads.getVisibility());
        // These rows are checked without idle(), so their starts must happen within the click
        // itself.
        activity.findViewById(R.id.text_slide_rate).performClick();
        assertStore(activity);
        activity.findViewById(R.id.text_slide_more).performClick();
        assertMoreApps(activity);
        tap(activity.findViewById(R.id.image_app_hot));
        assertEquals(View.GONE, slideMenu.getVisibility());
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    @Test
    public void myPhotosOpensOnlyOnceReadingIsGranted() throws Exception {
        MenuActivity activity = (MenuActivity) Launcher.start();
        activity.openMyPhoto();
        assertEquals(RequestCode.CODE_NEXT_MY_PHOTO, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Earlier starts are cleared, so the null check after a denial can only fail on a start
        // caused by that denial.
        shadowOf(activity).clearNextStartedActivities();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(RequestCode.CODE_NEXT_MY_PHOTO, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The permission is granted on the application shadow as well as reported as granted, so
        // the activity finds it granted whichever way it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(RequestCode.CODE_NEXT_MY_PHOTO, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // replaceAll strips one trailing slash from the constant, so "photos/" is compared as
        // "photos" against the end of the opened path.
        assertTrue(intent.getData().getPath().endsWith(AppConst.PATH_FILE_SAVE_PHOTO.replaceAll("/$", "")));
    }

    private static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is dispatched to the whole activity, with down time and event time both set to
        // the current uptime and no meta state, so it reaches the scene's touch handling as a
        // finger would.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void tapSprite(Activity activity, Sprite sprite) {
        // Aims at the sprite's centre in scene coordinates: an 80×60 sprite at (100, 200) is hit
        // at (140, 230). The tests rely on scene coordinates matching the activity's touch pixels.
        float x = sprite.getSceneX() + sprite.getWidth() / 2, y = sprite.getSceneY() + sprite.getHeight() / 2;
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static MenuActivity startWithoutAds() throws Exception {
        // The flag lives in a singleton and must be set before Launcher.start. With it off, the
        // menu shows the scene and hides the native layout.
        AdmobAds.getInstance().setIsShow(false);
        return (MenuActivity) Launcher.start();
    }

    @Test
    public void sceneMenuSpritesDoTheirActions() throws Exception {
        MenuActivity activity = startWithoutAds();
        MenuScene scene = activity.menuScene;
        assertEquals(View.GONE, activity.findViewById(R.id.layout_menu_native).getVisibility());
        assertEquals(1f, scene.btnPhotoFrame_SP.getScaleX(), 0);
        // The bottom row must be evenly spaced: the gap from the setting sprite's right edge to
        // the rate sprite equals the gap from the rate sprite's right edge to the more sprite,
        // within 0.01.
        assertEquals(scene.btnRate_SP.getX() - scene.btnSetting_SP.getX() - scene.btnSetting_SP.getWidth(),
                scene.btnMore_SP.getX() - scene.btnRate_SP.getX() - scene.btnRate_SP.getWidth(), 0.01);
        tapSprite(activity, scene.btnPhotoEditor_SP);
        assertPicker(activity, false, RequestCode.PICK_IMAGE);
        tapSprite(activity, scene.btnPhotoCollage_SP);
        assertPicker(activity, true, RequestCode.PICK_IMAGE_SCREEN);
        tapSprite(activity, scene.btnPhotoFrame_SP);
        assertPhotoFrames(activity);
        tapSprite(activity, scene.btnRate_SP);
        assertStore(activity);
        tapSprite(activity, scene.btnMore_SP);
        assertMoreApps(activity);
        tapSprite(activity, scene.btnGallery_SP);
        assertEquals(RequestCode.CODE_NEXT_MY_PHOTO, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The setting sprite opens the native slide menu over the scene.
        tapSprite(activity, scene.btnSetting_SP);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_slide_menu).getVisibility());
    }

    @Test
    public void scenePressMovedOutIsNoClickAndResumeResetsColours() throws Exception {
        MenuActivity activity = startWithoutAds();
        BaseSpriteMenu sprite = activity.menuScene.btnPhotoEditor_SP;
        float x = sprite.getSceneX() + sprite.getWidth() / 2, y = sprite.getSceneY() + sprite.getHeight() / 2;
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        // A press switches the sprite to the shared COLOR_PRESSED object; assertSame checks
        // identity, not equal values.
        assertSame(BaseSpriteMenu.COLOR_PRESSED, sprite.getColor());
        // Moving to y = 1, near the top edge and outside the sprite, cancels the press and
        // restores white.
        touch(activity, MotionEvent.ACTION_MOVE, x, 1);
        assertSame(Color.WHITE, sprite.getColor());
        touch(activity, MotionEvent.ACTION_UP, x, y);
        // Lifting over the sprite after a cancelled press must not count as a click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Leaves the sprite looking pressed, as if the activity was left mid-press; onResume must
        // set it back to white.
        sprite.setColor(BaseSpriteMenu.COLOR_PRESSED);
        activity.onResume();
        assertSame(Color.WHITE, sprite.getColor());
    }

    @Test
    @Config(qualifiers = "w320dp-h400dp")
    public void sceneMenuShrinksOnAShortScreen() throws Exception {
        // With Robolectric's default mdpi density, a 320dp by 400dp screen is 320 by 400 pixels,
        // short enough to scale the scene's sprites to 0.6.
        MenuScene scene = startWithoutAds().menuScene;
        assertEquals(0.6f, scene.btnPhotoEditor_SP.getScaleX(), 0);
        // The bottom row's lower edge sits at 400, the screen's bottom edge in pixels.
        assertEquals(400, scene.btnRate_SP.getY() + scene.btnRate_SP.getHeight(), 0.01);
        assertEquals(400, scene.btnMore_SP.getY() + scene.btnMore_SP.getHeight(), 0.01);
    }
}
