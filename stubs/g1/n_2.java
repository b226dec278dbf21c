// Stand-in for the Play Billing client's buy-intent request with extra params. No billing service
// exists here: the answer is the disconnected result.
package g1;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class n_2 implements Callable<Bundle> {
    public final c_2 a;

    public n_2(c_2 client, int apiVersion, String productId, String productType, e_2 params, Bundle extras) {
        a = client;
    }

    @Override
    public Bundle call() {
        return a(a);
    }

    static Bundle a(c_2 client) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", client.w().a);
        bundle.putString("DEBUG_MESSAGE", client.w().b);
        return bundle;
    }
}
