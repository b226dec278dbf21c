// Stand-in for the video player's bandwidth meter: the listeners told about its estimates.
package com.google.android.exoplayer2.upstream;

import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public final class BandwidthMeter {
    final CopyOnWriteArrayList<AnalyticsCollector> eventListeners = new CopyOnWriteArrayList<>();

    public void addEventListener(AnalyticsCollector listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(AnalyticsCollector listener) {
        eventListeners.remove(listener);
    }
}
