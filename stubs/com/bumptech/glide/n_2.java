// Stand-in for the image loader's request manager: the loader and the context its requests load in.
package com.bumptech.glide;

import android.content.Context;

public final class n_2 {
    public final b_2 e;
    public final Context f;

    n_2(b_2 glide, Context context) {
        e = glide;
        f = context;
    }
}
