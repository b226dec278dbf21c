// Stand-in for the image loader's request manager retriever: gives the request manager of a screen.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Context context) {
        // Makes a new manager each call, whereas Glide reuses one per lifecycle.
        return new RequestManager(glide, context);
    }
}
