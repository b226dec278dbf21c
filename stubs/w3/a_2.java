// Stand-in for the video player's assertions (checkState).
package w3;

public final class a_2 {
    private a_2() {
    }

    /** Throws IllegalStateException when the state is wrong. */
    public static void k(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
