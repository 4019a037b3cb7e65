/*
 * Holds one main-looper Handler on a shared instance, so posted IHandler work runs on the main
 * thread; the touch helper reports a click when ACTION_UP lands inside the view, and the
 * permission and store helpers start requests or intents.
 */
package mylibsutil.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;

/**
 * Stand-in for the maker's utility library: main-thread work, scaled-touch taps, runtime
 * permissions and the store's pages.
 */
public class UtilLib {
    private static final UtilLib INSTANCE = new UtilLib();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UtilLib getInstance() {
        return INSTANCE;
    }

    public void handlerDoWork(final IHandler iHandler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                iHandler.doWork();
            }
        });
    }

    /**
     * The view shrinks while pressed; a touch that ends inside it is a click.
     */
    public void setOnCustomTouchViewScale(View view, final OnCustomClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float scale = event.getActionMasked() == MotionEvent.ACTION_DOWN ? 0.9f : 1f;
                v.setScaleX(scale);
                v.setScaleY(scale);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getY() >= 0
                        && event.getX() < v.getWidth() && event.getY() < v.getHeight()) {
                    listener.OnCustomClick(v, event);
                }
                return true;
            }
        });
    }

    /**
     * True when the permission is held; else asks for it with requestCode and gives false.
     */
    public boolean isPermissionAllow(Activity activity, int requestCode, String permission) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    public void showDetailApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public void nextMyListAppOnGooglePlay(Activity activity, String nameStore) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + nameStore)));
    }
}
