// Stand-in for the video player (SimpleExoPlayer): a plain renderer stand-in that keeps play state, position and listeners in its core b.
package j2;

import j3.v_2;

public class k1_2 implements b1_2 {
    public final c0_2 b;

    public k1_2(s_2 builder) {
        b = new c0_2(builder.context);
    }

    /** The index of the media item playing (one item is played). */
    public int A() {
        return 0;
    }

    /** Sets the media to play; the player goes idle until prepared. */
    public void Z(v_2 mediaSource) {
        b.setSource(mediaSource);
    }

    /** Waits until the player is fully built before it is released (it is built at once here). */
    public void a0() {
    }

    public void b0(l2.d audioAttributes) {
        b.audioAttributes = audioAttributes;
    }

    /** Prepares the media: buffering (2) at once, ready (3) soon after, told to the listeners. */
    public void d() {
        b.prepare();
    }

    /** Play (true) or pause (false); it plays while ready. */
    public void f(boolean playWhenReady) {
        b.setPlayWhenReady(playWhenReady);
    }

    public long getCurrentPosition() {
        return b.position();
    }

    /** Seeks the media item to a position in milliseconds. */
    public void k(int mediaItemIndex, long positionMs) {
        b.seekTo(positionMs);
    }

    /** Whether it plays when ready. */
    public boolean m() {
        return b.playWhenReady;
    }

    public void x(b1_2.c_2 listener) {
        b.l.add(listener);
    }
}
