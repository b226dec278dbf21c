// Stand-in for the video player's video size, a value its listener may be told about.
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
