// Stand-in for the video transcoder's media range: the part of the source to keep, in microseconds.
package y5;

public final class TimeRange {
    public final long startUs;
    public final long endUs;

    public TimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
