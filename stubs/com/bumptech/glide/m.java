// Stand-in for the image loader's request builder: loads a video's frame into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import b2.g_2;

public final class m<T> {
    private final Context context;
    private Object model;
    private g_2 options;
    private a_2 transition;

    public m(b_2 glide, n_2 requestManager, Class<T> resourceClass, Context context) {
        this.context = context;
    }

    /** What to load: a video's Uri or path. */
    public m<T> w(Object model) {
        this.model = model;
        return this;
    }

    public m<T> r(g_2 options) {
        this.options = options;
        return this;
    }

    public m<T> y(a_2 transition) {
        this.transition = transition;
        return this;
    }

    /** Shows the video's frame at the requested time (s1.b0_2.d, microseconds; any frame if unset) in the view. */
    public void u(ImageView view) {
        Object time = options == null ? null : options.options.get(s1.b0_2.d);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (model instanceof Uri) retriever.setDataSource(context, (Uri) model);
            else retriever.setDataSource(String.valueOf(model));
            Bitmap frame = retriever.getFrameAtTime(time instanceof Long ? (Long) time : -1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) return;
            view.setImageBitmap(frame);
            if (transition != null && transition.e != null) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(transition.e.duration);
            }
        } catch (RuntimeException e) {
            Log.w("Glide", "Load failed for " + model, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
