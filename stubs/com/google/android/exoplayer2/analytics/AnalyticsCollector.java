// Stand-in for the video player's analytics collector: released with the player.
package com.google.android.exoplayer2.analytics;

public final class AnalyticsCollector {
    boolean released;

    public void release() {
        released = true;
    }
}
