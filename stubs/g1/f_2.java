// Stand-in for the Play Billing library's BillingResult: a response code and a debug message.
package g1;

public class f_2 {
    public int a;
    public String b;
}
