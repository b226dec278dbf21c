// Stand-in for the video player's library info: the modules it logs as registered.
package com.google.android.exoplayer2;

public final class ExoPlayerLibraryInfo {
    // Read under the class lock.
    public static String registeredModules = "player";

    private ExoPlayerLibraryInfo() {
    }
}
