// Stand-in for the video player's playback parameters, a value its listener may be told about.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
