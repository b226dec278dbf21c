// Stand-in for the video player's track groups, a value its listener may be told about.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
