// Stand-in for the Play Billing library's purchases-updated receiver: hands the broadcast's result
// and purchases to the client's listener.
package g1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import b4.i_2;

public class x extends BroadcastReceiver {
    public final j_2 a;
    public boolean b;
    public final w_2 c;

    public x(w_2 manager, j_2 listener) {
        c = manager;
        a = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        f_2 result = new f_2();
        result.a = i_2.a(extras, "BillingBroadcastManager");
        result.b = i_2.d(extras, "BillingBroadcastManager");
        List<Purchase> purchases = new ArrayList<>();
        // Signatures are not read here; the library pairs each entry with
        // INAPP_DATA_SIGNATURE_LIST.
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        try {
            for (int n = 0; data != null && n < data.size(); n++) {
                purchases.add(new Purchase(data.get(n)));
            }
        } catch (org.json.JSONException e) {
            purchases = null;
        }
        a.s(result, purchases);
    }
}
