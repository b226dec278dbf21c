// Stand-in for the image loader's transition options: how a loaded image appears.
package com.bumptech.glide;

public final class a_2 {
    // Cross-fade in, or null to show the image at once.
    public d2.a_2 e;
}
