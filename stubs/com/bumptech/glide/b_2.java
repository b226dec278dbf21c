// Stand-in for the image loader's entry point (Glide): hands out request managers. It keeps no caches.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public final RequestManagerRetriever j = new RequestManagerRetriever(this);

    private b_2() {
    }

    /** The loader for a context. */
    public static b_2 b(Context context) {
        return new b_2();
    }

    /** Gives the request manager of a screen. */
    public static final class RequestManagerRetriever {
        private final b_2 glide;

        RequestManagerRetriever(b_2 glide) {
            this.glide = glide;
        }

        public n_2 c(Context context) {
            return new n_2(glide, context);
        }
    }
}
