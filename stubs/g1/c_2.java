// Stand-in for the Play Billing client (BillingClientImpl): state, handler, executor and feature flags.
// No Play Store billing service exists here, so nothing sets the connected state (2): u() stays false.
package g1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class c_2 {
    public int e;
    public final String f = "5.2.1";
    public final Handler g = new Handler(Looper.getMainLooper());
    public final w_2 h;
    public final Context i;
    public u_2 k;
    public boolean l, n, o, p, q, r, s, t, u;
    public ExecutorService a;

    public c_2(boolean enablePendingPurchases, Context context, j_2 listener) {
        i = context.getApplicationContext();
        t = enablePendingPurchases;
        h = new w_2(i, listener);
    }

    /** Connected to the billing service. */
    public final boolean u() {
        return e == 2;
    }

    public final Handler v() {
        return g;
    }

    /** The result after the connection was lost. */
    public final f_2 w() {
        return v_2.g;
    }

    /** Runs the request off the main thread; onTimeout runs on the handler if it is not done in time. */
    public final Future x(Callable request, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (e == 3) {
            return null;
        }
        try {
            if (a == null) {
                a = Executors.newCachedThreadPool();
            }
            Future future = a.submit(request);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true) && onTimeout != null) {
                    onTimeout.run();
                }
            }, (long) (timeoutMs * 0.95));
            return future;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
