// Stand-in for the Play Billing library's BillingFlowParams, its ProductDetailsParams (with builder)
// and SubscriptionUpdateParams.
package g1;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import b4.s_2;

public class e_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public s_2 e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public static class a_2 {
        public final g_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_3 {
            public g_2 a;
            public String b;
        }
    }

    public static class b_2 {
        public String a;
        public int b;
    }
}
