// Stand-in for the image loader's entry point (Glide): hands out request managers. It keeps no caches.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    private Glide() {
    }

    /** The loader for a context. */
    public static Glide get(Context context) {
        // Makes a new instance each call, whereas Glide.get returns a singleton.
        return new Glide();
    }
}
