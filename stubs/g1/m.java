// Stand-in for the Play Billing client's acknowledge time-out: the listener hears the time-out result.
package g1;

public class m implements Runnable {
    public final d_2 b;

    public m(int kind, d_2 listener) {
        b = listener;
    }

    @Override
    public void run() {
        b.a(v_2.h);
    }
}
