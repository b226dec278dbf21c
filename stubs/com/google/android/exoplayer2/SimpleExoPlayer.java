// Stand-in for the video player (SimpleExoPlayer): a plain renderer stand-in that keeps play state, position and listeners in its core player.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class SimpleExoPlayer implements Player {
    public final ExoPlayerImpl player;

    public SimpleExoPlayer(ExoPlayer.Builder builder) {
        player = new ExoPlayerImpl(builder.context);
    }

    /** The index of the media item playing (one item is played). */
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    /** Sets the media to play; the player goes idle until prepared. */
    public void setMediaSource(ProgressiveMediaSource mediaSource) {
        player.setSource(mediaSource);
    }

    /** Waits until the player is fully built before it is released (it is built at once here). */
    public void blockUntilConstructorFinished() {
    }

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        // Only stored, whereas the library hands it to its audio renderers and reports
        // onAudioAttributesChanged.
        player.audioAttributes = audioAttributes;
    }

    /** Prepares the media: buffering (2) at once, ready (3) soon after, told to the listeners. */
    public void prepare() {
        player.prepare();
    }

    /** Play (true) or pause (false); it plays while ready. */
    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public long getCurrentPosition() {
        return player.position();
    }

    /** Seeks the media item to a position in milliseconds. */
    public void seekTo(int mediaItemIndex, long positionMs) {
        // mediaItemIndex is ignored, whereas the library seeks within that item.
        player.seekTo(positionMs);
    }

    /** Whether it plays when ready. */
    public boolean getPlayWhenReady() {
        return player.playWhenReady;
    }

    public void addListener(Player.Listener listener) {
        player.listeners.add(listener);
    }
}
