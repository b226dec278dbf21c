// Stand-in for the video player's playback info: the state and positions the player is in.
package com.google.android.exoplayer2;

public final class PlaybackInfo {
    // 1 idle, 2 buffering, 3 ready, 4 ended.
    public final int playbackState;
    // Id of the period being loaded.
    public final Object periodId;
    // Buffered position, total buffered duration and position, in microseconds.
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long positionUs;

    PlaybackInfo(int playbackState, Object periodId) {
        this.playbackState = playbackState;
        this.periodId = periodId;
    }

    /** A copy in another state. */
    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return copy(playbackState, periodId);
    }

    /** A copy loading another period. */
    public PlaybackInfo copyWithLoadingMediaPeriodId(Object loadingPeriodId) {
        // Replaces the only period id kept here, whereas the library keeps the playing period
        // apart and changes only the loading one.
        return copy(playbackState, loadingPeriodId);
    }

    private PlaybackInfo copy(int state, Object periodId) {
        PlaybackInfo info = new PlaybackInfo(state, periodId);
        info.bufferedPositionUs = bufferedPositionUs;
        info.totalBufferedDurationUs = totalBufferedDurationUs;
        info.positionUs = positionUs;
        return info;
    }
}
