// Stand-in for the video player's timed metadata, a value its listener may be told about.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
