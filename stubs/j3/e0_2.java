// Stand-in for the video player's track groups, a value its listener may be told about.
package j3;

public final class e0_2 {
}
