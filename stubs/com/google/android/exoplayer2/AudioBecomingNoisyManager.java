// Stand-in for the video player's becoming-noisy receiver: whether it listens for headphones being unplugged.
package com.google.android.exoplayer2;

public final class AudioBecomingNoisyManager {
    boolean enabled;

    public void setEnabled(boolean enabled) {
        // Only stores the flag, whereas the library registers or unregisters a receiver for the
        // becoming-noisy broadcast.
        this.enabled = enabled;
    }
}
