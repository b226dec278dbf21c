// Stand-in for the image loader's video decoder: its option naming the frame to take.
package s1;

public final class b0_2 {
    // The time of the frame to take, in microseconds.
    public static final String d = "frame time";

    private b0_2() {
    }
}
