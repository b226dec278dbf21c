// Stand-in for the video player's library info: the modules it logs as registered.
package j2;

public final class g0_2 {
    // Read under the class lock.
    public static String b = "player";

    private g0_2() {
    }
}
