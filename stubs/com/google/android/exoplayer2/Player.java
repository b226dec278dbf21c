// Stand-in for the video player's Player interface: the listener the player reports to and the values it reports.
package com.google.android.exoplayer2;

import java.util.List;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int EVENT_PLAYBACK_STATE_CHANGED = 4;
    int EVENT_IS_PLAYING_CHANGED = 7;
    int EVENT_PLAYER_ERROR = 10;

    /** A listener of the player; every report is optional. */
    interface Listener {
        /** The player started (true) or stopped (false) playing. */
        default void onIsPlayingChanged(int reason, boolean isPlaying) {}
        /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void onPlaybackStateChanged(int playbackState) {}
        /**
         * The reason comes first here, whereas the library's form takes the two positions and then
         * the reason.
         */
        default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}
        default void I(int value) {}
        default void L(boolean value) {}
        default void onAvailableCommandsChanged(Commands commands) {}
        /**
         * The library also passes the player: onEvents(Player, Events).
         */
        default void onEvents(Events events) {}
        /** The player failed. */
        default void onPlayerError(PlaybackException error) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void S(int value, boolean flag) {}
        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}
        default void onPlayerErrorChanged(PlaybackException error) {}
        default void b0(MediaMetadata mediaMetadata) {}
        default void d() {}
        default void d0(boolean value) {}
        default void onSurfaceSizeChanged(int width, int height) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void f0(PlaybackParameters parameters) {}
        default void i() {}
        default void onTracksInfoChanged(TracksInfo tracksInfo) {}
        default void j() {}
        default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
        default void k(boolean value) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {}
        default void l0(int value, boolean flag) {}
        default void onCues(List cues) {}
        default void n0(boolean value) {}
        default void o() {}
        default void onMetadata(Metadata metadata) {}
        default void w(int value) {}
        default void x(int value) {}
    }

    /** A playback position. */
    final class PositionInfo {
    }

    /** The commands the player offers. */
    final class Commands {
    }

    /** A batch of reported events. */
    final class Events {
    }
}
