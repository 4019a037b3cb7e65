/*
 * Holds the app's single analytics tracker and writes bitmaps to files as PNG; both are static and
 * shared by every screen that calls them.
 */
package com.telletra.PhotoFramesCollageMaker;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppUtils {
    private static Tracker mTracker;

    /**
     * The app's one analytics tracker, made on first use.
     */
    synchronized public static Tracker getDefaultTracker(Context context) {
        if (mTracker == null) {
            mTracker = new Tracker(context.getApplicationContext());
        }
        return mTracker;
    }

    /**
     * The stream is closed even if writing throws, and an existing file at that path is
     * overwritten.
     */
    public static void savePng(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
