// Stand-in for the Play Billing library's fixed results (BillingResults).
package g1;

public final class v_2 {
    public static final f_2 b = r(-2, "Client does not support acknowledging purchases.");
    public static final f_2 c = r(-2, "Client does not support extra params.");
    public static final f_2 d = r(5, "Invalid purchase token.");
    public static final f_2 f = r(0, "");
    public static final f_2 g = r(-1, "Service connection is disconnected.");
    public static final f_2 h = r(-3, "Timeout communicating with service.");
    public static final f_2 i = r(-2, "Client does not support subscriptions.");
    public static final f_2 j = r(-2, "Client does not support multi-item purchases.");
    public static final f_2 k = r(-2, "Client does not support offer_id_token.");
    public static final f_2 l = r(-2, "Client does not support ProductDetails.");

    private static f_2 r(int code, String message) {
        f_2 result = new f_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
