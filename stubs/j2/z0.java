// Stand-in for the video player's playback info: the state and positions the player is in.
package j2;

public final class z0 {
    // 1 idle, 2 buffering, 3 ready, 4 ended.
    public final int playbackState;
    // Id of the period being loaded.
    public final Object b;
    // Buffered position, total buffered duration and position, in microseconds.
    public long q;
    public long r;
    public long s;

    z0(int playbackState, Object b) {
        this.playbackState = playbackState;
        this.b = b;
    }

    /** A copy in another state. */
    public z0 f(int playbackState) {
        return copy(playbackState, b);
    }

    /** A copy loading another period. */
    public z0 a(Object loadingPeriodId) {
        return copy(playbackState, loadingPeriodId);
    }

    private z0 copy(int state, Object periodId) {
        z0 info = new z0(state, periodId);
        info.q = q;
        info.r = r;
        info.s = s;
        return info;
    }
}
