// Stand-in for the video player's playback thread: released with the player.
package com.google.android.exoplayer2;

public final class ExoPlayerImplInternal {
    boolean released;

    /** Releases the playback thread; true once it has stopped. */
    public boolean release() {
        released = true;
        // Always true at once, whereas the library waits for the thread to stop.
        return true;
    }
}
