// Stand-in for the Play Billing library's ProductDetails: b its JSON, c product id, d product type,
// f details token, g serialized doc id; a() the one-time offer (a its offer token). None is found here.
package g1;

import org.json.JSONObject;

public class g_2 {
    public JSONObject b;
    public String c;
    public String d;
    public String f;
    public String g;
    public a_2 offer;

    public final a_2 a() {
        return offer;
    }

    public static class a_2 {
        public String a;
    }
}
