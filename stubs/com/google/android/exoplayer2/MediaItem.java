// Stand-in for the video player's media item: the video to play.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    MediaItem(Uri uri) {
        this.uri = uri;
    }

    /** Builds a media item. */
    public static final class Builder {
        // The video's address.
        public Uri uri;

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }
}
