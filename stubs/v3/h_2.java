// Stand-in for the video player's track selections, a value its listener may be told about.
package v3;

public final class h_2 {
}
