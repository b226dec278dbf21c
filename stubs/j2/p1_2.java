// Stand-in for the video player's track information, a value its listener may be told about.
package j2;

public final class p1_2 {
}
