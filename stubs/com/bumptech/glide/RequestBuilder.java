// Stand-in for the image loader's request builder: loads a video's frame into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public final class RequestBuilder<T> {
    private final Context context;
    private Object model;
    private RequestOptions options;
    private DrawableTransitionOptions transition;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
        this.context = context;
    }

    /** What to load: a video's Uri or path. */
    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder<T> transition(DrawableTransitionOptions transition) {
        this.transition = transition;
        return this;
    }

    /** Shows the video's frame at the requested time (VideoDecoder.TARGET_FRAME, microseconds; any frame if unset) in the view. */
    public void into(ImageView view) {
        Object time = options == null ? null : options.options.get(VideoDecoder.TARGET_FRAME);
        // Decodes on the calling thread with no cache, whereas Glide loads off the main thread and
        // caches results.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (model instanceof Uri) retriever.setDataSource(context, (Uri) model);
            else retriever.setDataSource(String.valueOf(model));
            Bitmap frame = retriever.getFrameAtTime(time instanceof Long ? (Long) time : -1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) return;
            view.setImageBitmap(frame);
            if (transition != null && transition.transitionFactory != null) {
                // Fades the whole view's alpha, whereas Glide's cross-fade blends drawables and
                // leaves the view's alpha alone.
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(transition.transitionFactory.duration);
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
