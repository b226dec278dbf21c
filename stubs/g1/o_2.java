// Stand-in for the Play Billing client's query time-outs: 0 no owned purchases (p_2), 1 no product
// details (h_2).
package g1;

import java.util.ArrayList;

import b4.b_2;

public class o_2 implements Runnable {
    public final int a;
    public final Object b;

    public o_2(int kind, Object listener) {
        a = kind;
        b = listener;
    }

    @Override
    public void run() {
        if (a == 0) {
            ((p_2) b).b(b_2.i);
        } else {
            ((h_2) b).a(new ArrayList());
        }
    }
}
