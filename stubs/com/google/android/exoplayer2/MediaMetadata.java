// Stand-in for the video player's media metadata, a value its listener may be told about.
package com.google.android.exoplayer2;

public final class MediaMetadata {
}
