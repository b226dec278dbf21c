// Stand-in for the video player's data source factory: opens media through the app's context.
package x3;

import android.content.Context;

public final class r_2 {
    public final Context context;
    public final String userAgent;

    public r_2(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }
}
