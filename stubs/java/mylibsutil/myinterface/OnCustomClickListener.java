package mylibsutil.myinterface;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the maker's utility library: a tap that UtilLib.setOnCustomTouchViewScale saw end
 * inside its view.
 */
public interface OnCustomClickListener {
    void OnCustomClick(View v, MotionEvent event);
}
