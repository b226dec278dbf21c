// Stand-in for the video player's logger.
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {
    }

    /** Logs a warning. */
    public static void w(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, message, throwable);
    }
}
