// Stand-in for the video player's progressive media source: a media item read through a data source factory.
package com.google.android.exoplayer2.source;

import android.media.MediaMetadataRetriever;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class ProgressiveMediaSource {
    public final MediaItem mediaItem;
    public final DefaultDataSourceFactory dataSourceFactory;

    ProgressiveMediaSource(MediaItem mediaItem, DefaultDataSourceFactory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Opens the media and reads its length in milliseconds; -1 when it can't be read. */
    public long durationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Only the factory's context is used and its user agent goes unused, whereas the
            // library reads through the factory's data sources.
            retriever.setDataSource(dataSourceFactory.context, mediaItem.uri);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Makes media sources from media items. */
    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
