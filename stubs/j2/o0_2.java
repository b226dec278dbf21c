// Stand-in for the video player's media metadata, a value its listener may be told about.
package j2;

public final class o0_2 {
}
