// Stand-in for the Play Billing client's requests to the billing service: 0 owned purchases of a type
// (p_2 listener), 1 buy intent for a product id and type, 2 product details (h_2 listener). No billing
// service exists here: nothing is owned, no product is found, a buy answers disconnected.
package g1;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import b4.b_2;

public class r_2 implements Callable<Object> {
    public final c_2 a;
    public final Object b;
    public final Object c;
    public final int d;

    public r_2(c_2 client, Object b, Object c, int kind) {
        a = client;
        this.b = b;
        this.c = c;
        d = kind;
    }

    @Override
    public Object call() {
        if (d == 1) {
            return n_2.a(a);
        }
        a.v().post(d == 0 ? () -> ((p_2) c).b(b_2.i) : () -> ((h_2) c).a(new ArrayList()));
        return null;
    }
}
