/*
 * Converts between dp and pixels by multiplying or dividing by the context's display density.
 */
package mylibsutil.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Stand-in for the maker's utility library: screen metrics, dp and pixel conversion, layout listeners.
 */
public class ExtraUtils {
    public static DisplayMetrics getDisplayInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * getDisplayInfo(context).density;
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / getDisplayInfo(context).density;
    }

    public static void removeGlobalOnLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
