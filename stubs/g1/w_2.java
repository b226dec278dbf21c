// Stand-in for the Play Billing library's broadcast manager: the context and the purchases receiver.
package g1;

import android.content.Context;

public class w_2 {
    public final Context a;
    public final x b;

    public w_2(Context context, j_2 listener) {
        a = context;
        b = new x(this, listener);
    }
}
