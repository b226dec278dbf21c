// Stand-in for the video player's playback error.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
}
