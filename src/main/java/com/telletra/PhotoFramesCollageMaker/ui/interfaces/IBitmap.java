/*
 * Receives a finished bitmap, as the editor does with rendered text.
 */
package com.telletra.PhotoFramesCollageMaker.ui.interfaces;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
