// Stand-in for the video player's playback parameters, a value its listener may be told about.
package j2;

public final class a1_2 {
}
