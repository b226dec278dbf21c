/*
 * Reads a video's pixel size from its metadata with MediaMetadataRetriever, returning zeros
 * instead of throwing.
 */
package utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public final class VideoSizeUtil {
    private VideoSizeUtil() {
    }

    /** {width, height} of the video; a side that can't be read is 0. */
    public static int[] getVideoSize(Context context, Uri uri) {
        int[] size = new int[2];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // A value that isn't a number throws NumberFormatException, which is caught below, so
            // width may already be set while height stays 0.
            if (width != null) size[0] = Integer.parseInt(width);
            if (height != null) size[1] = Integer.parseInt(height);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // The retriever is released even after a failure, and a failing release is ignored so
            // the size is still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return size;
    }
}
