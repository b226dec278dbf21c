// Stand-in for the Play Billing library's AcknowledgePurchaseParams: the purchase token.
package g1;

public class a_2 {
    public String e;
}
