// Stand-in for the image loader's cross-fade: a loaded image fades in over the given time.
package d2;

public final class a_2 {
    public final int duration;

    public a_2(int duration) {
        this.duration = duration;
    }
}
