// Stand-in for a video player event sent to its listeners: a player error of the given kind.
package com.google.android.exoplayer2;

import java.util.function.Consumer;

public final class PlayerErrorEvent implements Consumer<Player.Listener> {
    public final int kind;

    public PlayerErrorEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Player.Listener listener) {
        listener.onPlayerError(new PlaybackException());
    }
}
