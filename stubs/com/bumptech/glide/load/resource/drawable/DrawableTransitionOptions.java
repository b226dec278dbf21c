// Stand-in for the image loader's transition options: how a loaded image appears.
package com.bumptech.glide.load.resource.drawable;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableTransitionOptions {
    // Cross-fade in, or null to show the image at once.
    public DrawableCrossFadeFactory transitionFactory;
}
