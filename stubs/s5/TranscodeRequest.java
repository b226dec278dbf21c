// Stand-in for the video transcoder's options: how often progress is reported and the range of the source to keep.
package s5;

import y5.TimeRange;

public final class TranscodeRequest {
    public final int granularity;
    public final TimeRange range;

    public TranscodeRequest(int granularity, TimeRange range) {
        this.granularity = granularity;
        this.range = range;
    }
}
