// Stand-in for the video player's track selections, a value its listener may be told about.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
