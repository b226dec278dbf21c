// Stand-in for the video player's progressive media source: a media item read through a data source factory.
package j3;

import android.media.MediaMetadataRetriever;

import j2.n0_2;
import x3.r_2;

public final class v_2 {
    public final n0_2 mediaItem;
    public final r_2 dataSourceFactory;

    v_2(n0_2 mediaItem, r_2 dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Opens the media and reads its length in milliseconds; -1 when it can't be read. */
    public long durationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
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
    public static final class b_2 {
        private final r_2 dataSourceFactory;

        public b_2(r_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public v_2 a(n0_2 mediaItem) {
            return new v_2(mediaItem, dataSourceFactory);
        }
    }
}
