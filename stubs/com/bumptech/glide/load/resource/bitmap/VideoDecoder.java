// Stand-in for the image loader's video decoder: its option naming the frame to take.
package com.bumptech.glide.load.resource.bitmap;

public final class VideoDecoder {
    // The time of the frame to take, in microseconds.
    public static final String TARGET_FRAME = "frame time";

    private VideoDecoder() {
    }
}
