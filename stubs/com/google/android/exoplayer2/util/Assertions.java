// Stand-in for the video player's assertions.
package com.google.android.exoplayer2.util;

public final class Assertions {
    private Assertions() {
    }

    /** Throws IllegalStateException when the state is wrong. */
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
