// Stand-in for the Play Billing library's PurchasesUpdatedListener.
package g1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j_2 {
    void s(f_2 result, List<Purchase> purchases);
}
