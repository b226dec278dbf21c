// Stand-in for the video player's listener set: the player's listeners, told about its events.
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.google.android.exoplayer2.Player;

public final class ListenerSet {
    final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    boolean released;

    public void add(Player.Listener listener) {
        if (!released) listeners.addIfAbsent(listener);
    }

    /** Sends an event (of the given kind) to every listener. */
    public void sendEvent(int eventFlag, Consumer<Player.Listener> event) {
        // eventFlag is ignored and no onEvents batch follows, whereas the library collects the
        // flags for it.
        for (Player.Listener listener : listeners) event.accept(listener);
    }

    /** Releases the set: no listener is told anything more. */
    public void release() {
        released = true;
        listeners.clear();
    }
}
