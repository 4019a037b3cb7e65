package dg.admob;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import mylibsutil.util.ExtraUtils;

/**
 * Plain stand-in for the ads library, not rebuilt: loadAds puts a plain box of the ad's size where
 * the ad would be; nothing is fetched.
 */
public class CustomNativeExpressAdView {
    private final Activity activity;
    private final AdSize adSize;
    private final LinearLayout container;

    public CustomNativeExpressAdView(Activity activity, String adUnitId, AdSize adSize, LinearLayout container) {
        this.activity = activity;
        this.adSize = adSize;
        this.container = container;
    }

    public void loadAds() {
        TextView box = new TextView(activity);
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.LTGRAY);
        int width = adSize.getWidth() == AdSize.FULL_WIDTH ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) ExtraUtils.convertDpToPixel(adSize.getWidth(), activity);
        container.removeAllViews();
        container.addView(box, new LinearLayout.LayoutParams(width, (int) ExtraUtils.convertDpToPixel(adSize.getHeight(), activity)));
    }
}
