// Stand-in for the video player's ExoPlayer interface: its builder, the context a player is built with, and whether it was used.
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer extends Player {

    final class Builder {
        public final Context context;
        // Set once a player has been built from it.
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
