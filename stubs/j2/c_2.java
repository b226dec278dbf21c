// Stand-in for the video player's audio focus manager. The player isn't built to handle audio focus, so none is ever requested.
package j2;

public final class c_2 {
    // The player that focus changes go to.
    public c0_2 c;
    // Whether focus is held.
    boolean focusHeld;

    c_2(c0_2 player) {
        c = player;
    }

    /** Releases the manager: gives up any focus held. */
    public void a() {
        focusHeld = false;
    }
}
