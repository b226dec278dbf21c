// Stand-in for the Play Billing library's Purchase, read from its JSON: c the JSON, a() its product ids.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final JSONObject c;

    /**
     * Takes no signature, unlike Purchase(String, String).
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public final List<String> a() {
        List<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int n = 0; array != null && n < array.length(); n++) {
            ids.add(array.optString(n));
        }
        if (array == null && c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
