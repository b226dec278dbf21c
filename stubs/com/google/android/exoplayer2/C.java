// Stand-in for the video player's constants: the audio attribute values the trimmer plays with.
package com.google.android.exoplayer2;

public final class C {
    public static final int CONTENT_TYPE_MOVIE = 3;
    public static final int USAGE_MEDIA = 1;
    public static final int ALLOW_CAPTURE_BY_ALL = 1;
    public static final int SPATIALIZATION_BEHAVIOR_AUTO = 0;

    private C() {
    }
}
