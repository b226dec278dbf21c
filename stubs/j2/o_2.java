// Stand-in for the video player's playback error.
package j2;

public class o_2 extends Exception {
}
