// Stand-in for the video player's device information, a value its listener may be told about.
package j2;

public final class m {
}
