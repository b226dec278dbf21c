// Stand-in for the video player's logger.
package y3;

import android.util.Log;

public final class a0_2 {
    private a0_2() {
    }

    /** Logs a warning. */
    public static void h(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
