// Stand-in for the Play Billing library's ProductDetails, read from its JSON: b the JSON, c product id,
// d product type, f details token, g serialized doc id; a() the one-time offer (a its offer token).
package g1;

import org.json.JSONException;
import org.json.JSONObject;

public class g_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;

    public g_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializeDocid");
    }

    public final a_2 a() {
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new a_2(offer.optString("offerIdToken"));
    }

    public static class a_2 {
        public final String a;

        public a_2(String offerToken) {
            a = offerToken;
        }
    }
}
