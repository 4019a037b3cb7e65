/*
 * Shared constants for the app: remote URL templates, storage paths, asset folders, Bundle keys,
 * ad unit ids, action and type codes, grid and screen sizes, preference keys and the storage
 * permissions to request. Derived constants are built by concatenation when the class loads, so
 * each must stay declared after the value it extends. Templates with %s and %d take a category
 * name and an integer index through String.format.
 */
package com.telletra.PhotoFramesCollageMaker;

import java.util.Arrays;
import java.util.List;

public class AppConst {
    /**
     * These four fields are not final, so any code may reassign them, but TEMP_PHOTO and the paths
     * built from it keep the value PATH_FILE_SAVE_PHOTO had when the class loaded.
     */
    public static String NAME_STORE = "BEST+FREE+APPS";
    public static String NAME_STORE_VIDEO_MAKER = "com.telletra.videoslidemakerwithmusic";
    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/Pictures_PhotoFramesCollageMaker/";
    public static String PATH_FILE_SAVE_TEMP = "Temp";
    public static String PATH_FILE_SAVE_SHARE_PHOTO = "mnt/sdcard/.Share/";
    /**
     * Extensions are lower case and have no leading dot, unlike FORMAT_LAYOUT and the other
     * FORMAT_ values. The array can be changed in place.
     */
    public static String IMAGE_ACCEPT_EXTENSIONS[] = new String[]{"jpg", "png", "gif", "jpeg"};
    public static String CAPTURE_IMAGE_FILE_PROVIDER = "";
    /**
     * Formatting with a category name and 3 gives a URL ending in the category folder, then
     * Thumb/frame3.png. URL_PHOTO_FRAME_IMAGE is the same path without the Thumb folder.
     */
    public static final String URL_PHOTO_FRAME_THUMB = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/Thumb/frame%d.png";
    public static final String URL_PHOTO_FRAME_IMAGE = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/frame%d.png";
    public static final String URL_TO_PHOTO_FRAMES = "http://203.0.113.10/App/PhotoEditor/PhotoFrames";
    public static final String URL_IMAGE_STICKER = "http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png";
    /**
     * This is a relative path with slashes at both ends, not a full URL like its neighbours.
     */
    public static final String URL_LAYOUT = "/PhotoEditor/Layout/";
    public static final String URL_TO_CATEGORY_ICON = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/Category_Icon/";
    public static final String URL_TAB_STICKER_ICON = "http://203.0.113.10/App/PhotoEditor/Stickers/Sticker_Icon/%s";
    /**
     * The id query parameter comes last, so appending a package name such as
     * NAME_STORE_VIDEO_MAKER gives that app's details page.
     */
    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    public static final String SHARE_PREFS_MORE_FRAME = "MORE_FRAME";
    public static final String SHARE_PREFS_MORE_APP = "MORE_APP";


    //FOLDER
    public static final String PREFIX_THUMB_FRAME = "frame";
    public static final String FOLDER_APP = "/PhotoCollage/";
    public static final String DOT = ".";
    /**
     * The ASSETS_ values below are full asset URIs. The ASSET_FOLDER_ values have no scheme and no
     * leading slash, which is the relative form Android's AssetManager takes.
     */
    public static final String ASSETS = "file:///android_asset";
    public static final String ASSETS_STICKER_BODY = ASSETS + "/sticker/body/";
    public static final String ASSETS_STICKER_EMO = ASSETS + "/sticker/emo/";
    public static final String ASSETS_TICKET = ASSETS + "/sticker/";
    public static final String ASSET_FOLDER_THUMB_NAME = "frame/thumb";
    public static final String ASSET_FOLDER_CATE_BODY = "sticker/body";
    public static final String ASSET_FOLDER_EMO_NAME = "sticker/emo";
    public static final String ASSET_FOLDER_FILTER_NAME = "filter";
    public static final String ASSET_FOLDER_LAYOUT_NAME = "layout/";
    /**
     * Resolves to the save folder followed by ".IMG/". The leading dot makes it a hidden folder
     * inside the saved-pictures folder.
     */
    public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO + ".IMG/";
    public static final String ROOT_SAVE_STICKER = TEMP_PHOTO + "Stickers";
    /**
     * Formatting with category X and 5 gives ".../.IMG/Stickers/X/.image_5.png". The file name
     * also starts with a dot. SAVE_PHOTO_FRAMES_PATH follows the same pattern under Frames.
     */
    public static final String SAVE_STICKER_PATH = ROOT_SAVE_STICKER + "/%s/.image_%d.png";
    public static final String ROOT_SAVE_FRAMES = TEMP_PHOTO + "Frames";
    public static final String SAVE_PHOTO_FRAMES_PATH = ROOT_SAVE_FRAMES + "/%s/.image_%d.png";
    public static final String FOLDER_FILTER = "/Filter/";


    /**
     * Sender and receiver must use the same constant. Some values differ from their names; for
     * example BUNDLE_KEY_IS_FIRST_TAB stores under "SWITCH_SCREEN", so stored extras must be read
     * by value.
     */
    public static final String BUNDLE_KEY_LIST_IMG_PICK = "BUNDLE_KEY_LIST_IMG_PICK";
    public static final String BUNDLE_KEY_IMAGE_SELECTED = "IMAGE_SELECTED";
    public static final String BUNDLE_KEY_IS_FIRST_TAB = "SWITCH_SCREEN";
    public static final String BUNDLE_KEY_IS_SORT_TAB = "IS_SORT_TAB";
    public static final String BUNDLE_KEY_PHOTO_FRAME_SELECTED = "BUNDLE_KEY_FRAME_SELECTED";
    public static final String BUNDLE_KEY_PHOTO_FRAME_TYPE = "BUNDLE_KEY_PHOTO_FRAME_TYPE";
    public static final String BUNDLE_KEY_PHOTO_FRAME_PATH = "BUNDLE_KEY_FRAME_PATH";
    public static final String BUNDLE_KEY_PHOTO_SAVED_PATH = "BUNDLE_KEY_PHOTO_SAVED_PATH";
    public static final String BUNDLE_KEY_GRID_STYLE = "BUNDLE_KEY_GRID_STYLE";
    public static final String BUNDLE_KEY_IMAGE_INDEX = "BUNDLE_KEY_IMAGE_INDEX";
    public static final String BUNDLE_KEY_TYPE_PHOTO_EDITOR = "BUNDLE_KEY_TYPE_PHOTO_EDITOR";
    public static final String BUNDLE_KEY_STICKER_PATH = "BUNDLE_KEY_STICKER_PATH";
    public static final String BUNDLE_KEY_LIST_PHOTO = "LIST_PHOTO";
    public static final String BUNDLE_KEY_PATH_FILE_BLUR = "BUNDLE_KEY_PATH_FILE_BLUR";
    public static final String BUNDLE_KEY_PATH_FILE_CROP = "BUNDLE_KEY_PATH_FILE_CROP";
    public static final String BUNDLE_KEY_PATH_FILE_FRAME = "BUNDLE_KEY_PATH_FILE_FRAME";
    public static final String BUNDLE_KEY_PATH_FILE_EDITOR = "BUNDLE_KEY_PATH_FILE_EDITOR";
    public static final String BUNDLE_KEY_BANNER_ADS = "BANNER_ADS";


    //KEY ADS
    public static final String KEY_ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
    public static final String KEY_ADMOB_FULL_BANNER = "YOUR_ADMOB_FULL_BANNER_ID";
    public static final String KEY_ADMOB_NATIVE = "YOUR_ADMOB_NATIVE_ID";
    public static final String KEY_ADMOB_NATIVE_MENU = "YOUR_ADMOB_NATIVE_MENU_ID";
    public static final String KEY_ADMOB_NATIVE_LIST_APP_MENU_LEFT = "YOUR_ADMOB_NATIVE_LIST_APP_MENU_LEFT_ID";

    /**
     * These formats include the leading dot, so they can be appended straight to a file name.
     */
    public static final String FORMAT_LAYOUT = ".png";
    public static final String FORMAT_FRAME = ".png";
    public static final String FORMAT_FILTER = ".jpg";

    public static final String NAME_PHOTO_SHARE = ".share.png";
    /**
     * Android's media scanner skips any directory that holds a file with this name.
     * HIDE_FOLDER_TEMP_PHOTO and HIDE_FOLDER_SHARE are built from it.
     */
    public static final String NO_MEDIA = ".nomedia";
    public static final String FIRST_TAB_STICKER_NAME = "Tattoo";
    public static final String NAME_PHOTO_SAVE = "Picture";
    public static final String MESSAGE_SHARE = "Photo create by: ";
    public static final String MESSAGE_SHARE_VI = "Ảnh được tạo bởi: ";


    /**
     * Scale bounds run from one tenth to five times the original size.
     */
    public static final float ZOOM_MAX = 5f;
    public static final float ZOOM_MIN = 0.1f;

    /**
     * Action codes are 0, 1 and 3, and the type codes are 1 to 3. Values only need to be distinct
     * within their own group, since TYPE_PHOTO and ACTION_SHARE are both 1.
     */
    public static final int ACTION_SAVE = 0;
    public static final int ACTION_BLUR = 3;
    public static final int ACTION_SHARE = 1;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_TEXT = 3;
    public static final int PERCENT_TOP = 7;
    /**
     * Six columns by two rows gives 12 emoticons per page. The frame grid below holds 4 by 5, or
     * 20.
     */
    public static final int EMOTICON_MAX_COLUMNS = 6;
    public static final int EMOTICON_MAX_ROWS = 2;
    public static final int ALPHA_FILTER = 20;

    public static final int FRAME_MAX_COLUMNS = 4;
    public static final int FRAME_MAX_ROWS = 5;
    public static final int FRAME_COVER_HEIGHT = 181;
    public static final int COLUMNS_STATUS = 3;
    public static final int COLUMNS_GRID_STICKER = 3;
    public static final int COLUMNS_GRID_GALLERY = 4;
    public static final int COLUMNS_GRID_FRAME = 3;
    public static final int RELOAD_STICKER_TIME_POINT = 5;
    public static final int RELOAD_FRAMES_TIME_POINT = 5;
    public static final int LIMIT_STICKER_PAGE_LOAD = 3;
    /**
     * The number of photos a user may pick lies between 1 and 9.
     */
    public static final int MAX_SIZE_SELECT_PHOTO = 9;
    public static final int MIN_SIZE_SELECT_PHOTO = 1;
    /**
     * Together with SCREEN_ORIGIN_HEIGHT this gives a 720 by 1280 reference screen with a 9:16
     * aspect ratio.
     */
    public static final int SCREEN_ORIGIN_WIDTH = 720;
    public static final int INDEX_ADS_CATEGORY_FRAME = 2;
    public static final int INDEX_ADS_LIST_APP_MENU_LEFT = 2;
    public static final int SCREEN_ORIGIN_HEIGHT = 1280;
    /**
     * The frame size is 600 wide by 700 tall; height is declared before width.
     */
    public static final int HEIGHT_FRAME = 700;
    public static final int WIDTH_FRAME = 600;

    /**
     * Preference keys come in pairs: the cached sticker or frame data, and a counter kept beside
     * it.
     */
    public static final String SHARF_CACHE_STICKER = "CACHE_STICKER";
    public static final String SHARF_CACHE_STICKER_COUNTER = "CACHE_STICKER_COUNTER";
    public static final String SHARF_CACHE_FRAMES = "CACHE_FRAMES";
    public static final String SHARF_CACHE_FRAMES_COUNTER = "CACHE_FRAMES_COUNTER";

    /**
     * Arrays.asList returns a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> LIST_PERMISSION_REQUEST = Arrays.asList(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    );


    /**
     * This is the path of the marker file inside TEMP_PHOTO. Creating it hides that folder from
     * media scans.
     */
    public static final String HIDE_FOLDER_TEMP_PHOTO = TEMP_PHOTO + ".nomedia";
    public static final String HIDE_FOLDER_SHARE = PATH_FILE_SAVE_SHARE_PHOTO + ".nomedia";
    /**
     * The URL literals above repeat this root instead of referring to it, so changing it leaves
     * them unchanged. BuildConfig.SERVER_ENDPOINT is also separate from it.
     */
    public static final String LINK_ROOT = "http://203.0.113.10/App";
}
