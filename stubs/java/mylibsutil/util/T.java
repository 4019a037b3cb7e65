package mylibsutil.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the maker's utility library: toasts on the application context given to init.
 */
public class T {
    private static Context context;

    public static void init(Context context) {
        T.context = context;
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
