// Stand-in for the video player's audio focus manager. The player isn't built to handle audio focus, so none is ever requested.
package com.google.android.exoplayer2;

public final class AudioFocusManager {
    // The player that focus changes go to.
    public ExoPlayerImpl playerControl;
    // Whether focus is held.
    boolean focusHeld;

    AudioFocusManager(ExoPlayerImpl player) {
        playerControl = player;
    }

    /** Gives up any focus held. */
    public void abandonAudioFocusIfHeld() {
        // Only clears the flag, whereas the library also abandons focus with the system's audio
        // manager.
        focusHeld = false;
    }
}
