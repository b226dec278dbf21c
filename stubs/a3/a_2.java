// Stand-in for the video player's timed metadata, a value its listener may be told about.
package a3;

public final class a_2 {
}
