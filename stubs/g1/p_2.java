// Stand-in for the Play Billing library's PurchasesResponseListener: the owned purchases.
package g1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface p_2 {
    void b(List<Purchase> purchases);
}
