// Stand-in for the image loader's cross-fade: a loaded image fades in over the given time.
package com.bumptech.glide.request.transition;

public final class DrawableCrossFadeFactory {
    public final int duration;

    public DrawableCrossFadeFactory(int duration) {
        this.duration = duration;
    }
}
