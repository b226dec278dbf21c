// Stand-in for the video player's core (ExoPlayerImpl): a plain renderer stand-in that keeps the play state, position and listeners; no frames are decoded or shown.
package j2;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import j3.v_2;

public class c0_2 {
    public final Listeners l = new Listeners();
    // Posts the player's own messages (readiness, the end of the video).
    public final Messages i = new Messages();
    public z0 j0 = new z0(1, null);
    // The becoming-noisy receiver, the playback thread, the bandwidth meter and the analytics collector.
    public final Part z = new Part(), k = new Part(), t = new Part(), r = new Part();
    public final m1_2 B;
    public final c_2 A;
    // An audio track kept for the audio session (only below API 21; never made here).
    public AudioTrack P;
    // A surface the player made itself (none here).
    public Surface R;
    // The subtitle cues shown.
    public j5.c0_2 c0;
    // Set once released.
    public boolean f0;

    v_2 source;
    boolean playWhenReady;
    long durationMs = -1, positionMs, clockStart;
    l2.d audioAttributes;
    private final Runnable end = () -> update(() -> setState(4));

    c0_2(Context context) {
        B = new m1_2(context);
        A = new c_2(this);
    }

    /** Checks that the player is used on the application's (main) thread. */
    public void s0() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    /** Removes the callbacks the player put on its video surface (this stand-in puts none). */
    public void k0() {
    }

    boolean isPlaying() {
        return playWhenReady && j0.playbackState == 3;
    }

    long position() {
        if (!isPlaying()) return positionMs;
        long position = positionMs + SystemClock.uptimeMillis() - clockStart;
        return durationMs < 0 ? position : Math.min(position, durationMs);
    }

    void setSource(v_2 mediaSource) {
        update(() -> {
            source = mediaSource;
            positionMs = 0;
            durationMs = -1;
            setState(1);
        });
    }

    /** Opens the source; readiness (or an error) is reported from the player's own messages. */
    void prepare() {
        if (source == null || j0.playbackState != 1 || f0) return;
        update(() -> setState(2));
        v_2 preparing = source;
        i.post(() -> {
            if (preparing != source) return;
            long duration = preparing.durationMs();
            if (duration < 0) {
                update(() -> setState(1));
                l.d(10, listener -> listener.Q(new o_2()));
                return;
            }
            durationMs = duration;
            update(() -> setState(positionMs >= duration ? 4 : 3));
        });
    }

    void setPlayWhenReady(boolean play) {
        if (play != playWhenReady) update(() -> playWhenReady = play);
    }

    void seekTo(long position) {
        update(() -> {
            positionMs = Math.max(0, durationMs < 0 ? position : Math.min(position, durationMs));
            // A seek in an ended video makes it ready again.
            if (j0.playbackState == 4) setState(positionMs < durationMs ? 3 : 4);
        });
    }

    // Runs a change with the position held, then reports a change of playing and times the end.
    private void update(Runnable change) {
        boolean wasPlaying = isPlaying();
        positionMs = position();
        j0.s = positionMs * 1000;
        clockStart = SystemClock.uptimeMillis();
        change.run();
        boolean playing = isPlaying();
        if (playing != wasPlaying) l.d(7, listener -> listener.T(1, playing));
        i.removeCallbacks(end);
        if (playing && durationMs >= 0) i.postDelayed(end, durationMs - positionMs);
    }

    private void setState(int state) {
        if (j0.playbackState == state) return;
        j0 = j0.f(state);
        l.d(4, listener -> listener.W(state));
    }

    /** The player's listeners. */
    public static final class Listeners {
        final CopyOnWriteArrayList<b1_2.c_2> listeners = new CopyOnWriteArrayList<>();
        boolean released;

        void add(b1_2.c_2 listener) {
            if (!released) listeners.addIfAbsent(listener);
        }

        /** Sends an event (of the given kind) to every listener. */
        public void d(int eventFlag, Consumer<b1_2.c_2> event) {
            for (b1_2.c_2 listener : listeners) event.accept(listener);
        }

        /** Releases the set: no listener is told anything more. */
        public void c() {
            released = true;
            listeners.clear();
        }
    }

    /** The player's message handler on the main thread. */
    public static final class Messages extends Handler {
        Messages() {
            super(Looper.getMainLooper());
        }

        /** Drops every message not yet handled. */
        public void a() {
            removeCallbacksAndMessages(null);
        }
    }

    /** A part of the player that is released with it. */
    public static final class Part {
        boolean released;
        final CopyOnWriteArrayList<Part> eventListeners = new CopyOnWriteArrayList<>();

        /** Releases the part. */
        public void a() {
            released = true;
        }

        /** Releases the part; true once it has stopped. */
        public boolean z() {
            released = true;
            return true;
        }

        /** Removes a listener of this part's events. */
        public void d(Part listener) {
            eventListeners.remove(listener);
        }
    }
}
