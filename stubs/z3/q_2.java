// Stand-in for the video player's video size, a value its listener may be told about.
package z3;

public final class q_2 {
}
