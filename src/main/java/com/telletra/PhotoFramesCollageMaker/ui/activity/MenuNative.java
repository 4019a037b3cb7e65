/*
 * Sizes the native menu's views to the current screen and handles their clicks. The private
 * constructor binds the views and hooks custom touch handling onto two activity-level images. It
 * then scales each menu image by the ratio of the screen to the origin size, and loads a native
 * express ad into layoutAds through UtilLib's handler. The click handlers, wired by the binder,
 * forward to MenuActivity to open the editor, frames, album, collage, store listing or rate page.
 * Instances are created only through handlerMenuNative.
 */
package com.telletra.PhotoFramesCollageMaker.ui.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletra.PhotoFramesCollageMaker.AppConst;
import com.telletra.PhotoFramesCollageMaker.R;
import com.telletra.PhotoFramesCollageMaker.RequestCode;
import com.google.android.gms.ads.AdSize;

import dg.admob.CustomNativeExpressAdView;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class MenuNative
{
    @Bind(R.id.frame_root_ads)
    FrameLayout frameRootAds;
    @Bind(R.id.image_menu_top)
    ImageView imageTop;
    @Bind(R.id.layout_menu_ads)
    LinearLayout layoutAds;
    @Bind(R.id.image_menu_frame)
    ImageView imagePhotoFrame;
    @Bind(R.id.image_menu_collage)
    ImageView imagePhotoCollage;
    @Bind(R.id.image_menu_photo_editor)
    ImageView imagePhotoEditor;
    @Bind(R.id.image_menu_my_photo)
    ImageView imageMyPhoto;
    @Bind(R.id.image_menu_rate)
    ImageView imageRate;
    @Bind(R.id.image_menu_more)
    ImageView imageMore;
    private ImageView imageAppHot;
    private ImageView imageMoreApp;
    private MenuActivity menuActivity;
    private ImageView bkgAppHot;
    private ImageView bkgMoreApp;
    /**
     * Shared touch callback for the two images found on the activity. The more-app image reuses
     * onMore, the hot-app image toggles the activity's slide menu, and any other id is ignored.
     */
    private OnCustomClickListener onCustomClick = new OnCustomClickListener()
    {
        @Override
        public void OnCustomClick(View v, MotionEvent event)
        {
            switch (v.getId())
            {
                case R.id.image_more_app:
                    onMore(v);
                    break;
                case R.id.image_app_hot:
                    menuActivity.toggleSlideMenu();
                    break;
            }
        }
    };

    private MenuNative(MenuActivity menuActivity, View view)
    {
        // Binding must happen first, because the sizing below writes into the layout params of the
        // bound fields.
        ButterKnife.bind(this, view);
        this.menuActivity = menuActivity;
        // These two images are looked up on the activity, not inside view, so they must exist in
        // the activity's content.
        imageAppHot = (ImageView) menuActivity.findViewById(R.id.image_app_hot);
        imageMoreApp = (ImageView) menuActivity.findViewById(R.id.image_more_app);
        //================add event for Menu=====================
        UtilLib.getInstance().setOnCustomTouchViewScale(imageAppHot, onCustomClick);
        UtilLib.getInstance().setOnCustomTouchViewScale(imageMoreApp, onCustomClick);
        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(menuActivity);
        int pW = displayMetrics.widthPixels;
        // The ad frame's height scales with the screen width, so the frame keeps one aspect ratio
        // on every device.
        int pH = pW * 708 / AppConst.SCREEN_ORIGIN_WIDTH;
        setLayout(frameRootAds,pW,pH);
        pW = pixelOfWidth(95);
        pH = pixelOfHeight(81);
        setLayout(imagePhotoFrame,pW,pH);
        pW = pixelOfWidth(81);
        pH = pixelOfHeight(91);
        setLayout(imagePhotoCollage, pW, pH);
        pW = pixelOfWidth(87);
        pH = pixelOfHeight(87);
        setLayout(imagePhotoEditor,pW,pH);
        pW = pixelOfWidth(96);
        pH = pixelOfHeight(82);
        setLayout(imageMyPhoto, pW, pH);
        pW = pixelOfWidth(96);
        pH = pixelOfHeight(92);
        setLayout(imageRate, pW, pH);
        pW = pixelOfWidth(96);
        pH = pixelOfHeight(78);
        setLayout(imageMore, pW, pH);
        //=================add the Ads==============
        UtilLib.getInstance().handlerDoWork(new IHandler()
        {
            @Override
            public void doWork()
            {
                // The dp height is derived from the pixel height that setLayout gave frameRootAds
                // above, so the ad matches the frame.
                int heightAds = (int) ExtraUtils.convertPixelsToDp(frameRootAds.getLayoutParams().height,menuActivity);
                L.e("heightLayoutAdsDP = " + heightAds);
                CustomNativeExpressAdView customNativeExpressAdView = new CustomNativeExpressAdView(menuActivity, "ca-app-pub-0000000000000000/0000000000", new AdSize(AdSize.FULL_WIDTH, heightAds), layoutAds);
                customNativeExpressAdView.loadAds();
                // layoutAds is made visible as soon as the load is requested, not when the ad
                // arrives.
                showMenuNativeAds(true);
            }
        });

    }

    public static MenuNative handlerMenuNative(MenuActivity menuActivity, View view)
    {
        return new MenuNative(menuActivity, view);
    }
    /**
     * Scales a length by heightPixels / SCREEN_ORIGIN_HEIGHT, multiplying first so that integer
     * division truncates only once. For example, with heightPixels 1920 and an origin height of
     * 1280, 81 gives 155520 / 1280 = 121.
     */
    private int pixelOfHeight(int pixel)
    {
        return ExtraUtils.getDisplayInfo(menuActivity).heightPixels * pixel / AppConst.SCREEN_ORIGIN_HEIGHT;
    }

    /**
     * Same scaling by width. For example, widthPixels 1080 with an origin width of 720 turns 95
     * into 142.
     */
    private int pixelOfWidth(int pixel)
    {
        return ExtraUtils.getDisplayInfo(menuActivity).widthPixels * pixel / AppConst.SCREEN_ORIGIN_WIDTH;
    }
    /**
     * Edits the view's existing LayoutParams in place, so the view must already have params; the
     * new size applies at the view's next layout pass.
     */
    private void setLayout(View view, int w, int h)
    {
        view.getLayoutParams().width = w;
        view.getLayoutParams().height = h;
    }
    public void showMenuNativeAds(boolean isShow)
    {
        // INVISIBLE keeps the layout's space, so hiding the ad does not shift the menu.
        int show = isShow ? View.VISIBLE : View.INVISIBLE;
        layoutAds.setVisibility(show);
    }
    public void onAppHot(View v)
    {

    }

    @OnClick(R.id.linear_photo_editor)
    public void onPhotoEditor(View v)
    {
        menuActivity.nextPicImageForPhotoEditor(false);
    }

    @OnClick(R.id.linear_frames)
    public void onPhotoFrame(View v)
    {
        Intent intent = new Intent(menuActivity, PhotoFrameActivity.class);
        // The activity's result arrives with this request code; MenuScene uses the same code.
        menuActivity.startActivityForResult(intent,
                RequestCode.PHOTO_FRAMES_SCREEN);
    }

    @OnClick(R.id.linear_my_photo)
    public void onAlbum(View v)
    {
        menuActivity.openMyPhoto();
    }

    @OnClick(R.id.linear_collage)
    public void onPhotoCollage(View v)
    {
        menuActivity.nextPicListImageForPhotoCollage();
    }

    /**
     * Also reached from the more-app image through onCustomClick.
     */
    @OnClick(R.id.linear_more_app)
    public void onMore(View v)
    {
        UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity, AppConst.NAME_STORE);
    }

    @OnClick(R.id.linear_rate_app)
    public void onRate(View v)
    {
        UtilLib.getInstance().showDetailApp(menuActivity,menuActivity.getPackageName());
    }
}
