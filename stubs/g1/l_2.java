// Stand-in for the Play Billing client's acknowledge request. No billing service exists here: the
// listener hears the disconnected result.
package g1;

import java.util.concurrent.Callable;

public class l_2 implements Callable<Object> {
    public final c_2 a;
    public final a_2 b;
    public final d_2 c;

    public l_2(c_2 client, a_2 params, d_2 listener) {
        a = client;
        b = params;
        c = listener;
    }

    @Override
    public Object call() {
        a.v().post(() -> c.a(a.w()));
        return null;
    }
}
