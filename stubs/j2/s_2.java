// Stand-in for the video player's builder: the context a player is built with, and whether it was used.
package j2;

import android.content.Context;

public final class s_2 {
    public final Context context;
    // Set once a player has been built from it.
    public boolean s;

    public s_2(Context context) {
        this.context = context;
    }
}
