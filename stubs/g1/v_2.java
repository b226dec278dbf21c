// Stand-in for the Play Billing library's fixed results (BillingResults).
package g1;

public final class v_2 {
    public static final f_2 b = r(-2, "acknowledge not supported");
    public static final f_2 c = r(-2, "extra params not supported");
    public static final f_2 d = r(5, "no purchase token");
    public static final f_2 f = r(0, "");
    public static final f_2 g = r(-1, "not connected");
    public static final f_2 h = r(-3, "timed out");
    public static final f_2 i = r(-2, "subscriptions not supported");
    public static final f_2 j = r(-2, "several items not supported");
    public static final f_2 k = r(-2, "offer tokens not supported");
    public static final f_2 l = r(-2, "product details not supported");

    private static f_2 r(int code, String message) {
        f_2 result = new f_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
