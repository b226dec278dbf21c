// Stand-in for the Play Billing client's result delivery: hands a result to its PurchasesUpdatedListener.
package g1;

public class q_2 implements Runnable {
    public final c_2 a;
    public final f_2 b;

    public q_2(c_2 client, f_2 result) {
        a = client;
        b = result;
    }

    @Override
    public void run() {
        a.h.b.a.s(b, null);
    }
}
