// Stand-in for the video player's track information, a value its listener may be told about.
package com.google.android.exoplayer2;

public final class TracksInfo {
}
