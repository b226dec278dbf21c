// Stand-in for the video player's device information, a value its listener may be told about.
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
