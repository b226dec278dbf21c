// Stand-in for the video player's core (ExoPlayerImpl): a plain renderer stand-in that keeps the play state, position and listeners; no frames are decoded or shown.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.ListenerSet;

public class ExoPlayerImpl {
    public final ListenerSet listeners = new ListenerSet();
    // Posts the player's own messages (readiness, the end of the video).
    public final Handler playbackInfoUpdateHandler = new Handler(Looper.getMainLooper());
    public PlaybackInfo playbackInfo = new PlaybackInfo(Player.STATE_IDLE, null);
    public final AudioBecomingNoisyManager audioBecomingNoisyManager = new AudioBecomingNoisyManager();
    // The playback thread.
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal();
    public final BandwidthMeter bandwidthMeter = new BandwidthMeter();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public final StreamVolumeManager streamVolumeManager;
    public final AudioFocusManager audioFocusManager;
    // An audio track kept for the audio session (only below API 21; never made here).
    public AudioTrack keepSessionIdAudioTrack;
    // A surface the player made itself (none here).
    public Surface ownedSurface;
    // The subtitle cues shown.
    public j5.c0_2 currentCues;
    // Set once released.
    public boolean playerReleased;

    ProgressiveMediaSource source;
    boolean playWhenReady;
    long durationMs = -1, positionMs, clockStart;
    AudioAttributes audioAttributes;
    private final Runnable end = () -> update(() -> setState(Player.STATE_ENDED));

    ExoPlayerImpl(Context context) {
        bandwidthMeter.addEventListener(analyticsCollector);
        streamVolumeManager = new StreamVolumeManager(context);
        audioFocusManager = new AudioFocusManager(this);
    }

    /** Checks that the player is used on the application's (main) thread. */
    public void verifyApplicationThread() {
        // Compares with the main looper, whereas the library compares with the looper the player
        // was built on.
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    /** Removes the callbacks the player put on its video surface (this stand-in puts none). */
    public void removeSurfaceCallbacks() {
    }

    boolean isPlaying() {
        return playWhenReady && playbackInfo.playbackState == Player.STATE_READY;
    }

    long position() {
        if (!isPlaying()) return positionMs;
        long position = positionMs + SystemClock.uptimeMillis() - clockStart;
        return durationMs < 0 ? position : Math.min(position, durationMs);
    }

    void setSource(ProgressiveMediaSource mediaSource) {
        update(() -> {
            source = mediaSource;
            positionMs = 0;
            durationMs = -1;
            setState(Player.STATE_IDLE);
        });
    }

    /** Opens the source; readiness (or an error) is reported from the player's own messages. */
    void prepare() {
        if (source == null || playbackInfo.playbackState != Player.STATE_IDLE || playerReleased) return;
        update(() -> setState(Player.STATE_BUFFERING));
        ProgressiveMediaSource preparing = source;
        playbackInfoUpdateHandler.post(() -> {
            if (preparing != source) return;
            // The media is opened on the main thread inside a posted message, whereas the library
            // loads on its playback thread.
            long duration = preparing.durationMs();
            if (duration < 0) {
                update(() -> setState(Player.STATE_IDLE));
                // Only onPlayerError is sent, whereas the library also reports
                // onPlayerErrorChanged.
                listeners.sendEvent(Player.EVENT_PLAYER_ERROR, listener -> listener.onPlayerError(new PlaybackException()));
                return;
            }
            durationMs = duration;
            update(() -> setState(positionMs >= duration ? Player.STATE_ENDED : Player.STATE_READY));
        });
    }

    void setPlayWhenReady(boolean play) {
        if (play != playWhenReady) update(() -> playWhenReady = play);
    }

    void seekTo(long position) {
        // A seek here sends no onPositionDiscontinuity, and an ended video goes straight to ready,
        // whereas the library reports the seek and passes through buffering first.
        update(() -> {
            positionMs = Math.max(0, durationMs < 0 ? position : Math.min(position, durationMs));
            // A seek in an ended video makes it ready again.
            if (playbackInfo.playbackState == Player.STATE_ENDED) setState(positionMs < durationMs ? Player.STATE_READY : Player.STATE_ENDED);
        });
    }

    // Runs a change with the position held, then reports a change of playing and times the end.
    private void update(Runnable change) {
        boolean wasPlaying = isPlaying();
        positionMs = position();
        playbackInfo.positionUs = positionMs * 1000;
        clockStart = SystemClock.uptimeMillis();
        change.run();
        boolean playing = isPlaying();
        if (playing != wasPlaying) listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, listener -> listener.onIsPlayingChanged(1, playing));
        playbackInfoUpdateHandler.removeCallbacks(end);
        if (playing && durationMs >= 0) playbackInfoUpdateHandler.postDelayed(end, durationMs - positionMs);
    }

    private void setState(int state) {
        if (playbackInfo.playbackState == state) return;
        playbackInfo = playbackInfo.copyWithPlaybackState(state);
        listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, listener -> listener.onPlaybackStateChanged(state));
    }
}
