// Stand-in for the video player's media item: the video to play.
package j2;

import android.net.Uri;

public final class n0_2 {
    public final Uri uri;

    n0_2(Uri uri) {
        this.uri = uri;
    }

    /** Builds a media item. */
    public static final class a_2 {
        // The video's address.
        public Uri b;

        public n0_2 a() {
            return new n0_2(b);
        }
    }
}
