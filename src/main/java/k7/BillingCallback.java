/*
 * Receives two callbacks from the billing client and passes purchase lists on to
 * Fenratec_Activity_Purchase.s.
 */
package k7;

import com.android.billingclient.api.Purchase;

import fenratec.video.ringtone.oncaller.screen.montage.llc.Fenratec_Activity_Purchase;

import java.util.List;

import b4.b_2;
import g1.c_2;
import g1.d_2;
import g1.f_2;
import g1.o_2;
import g1.p_2;
import g1.r_2;
import g1.v_2;

/**
 * The purchase screen's billing listener. A setup or acknowledge result that is OK makes the owned
 * in-app purchases be queried again (an acknowledged purchase then counts); the owned purchases go to
 * the screen's s().
 */
public class BillingCallback implements d_2, p_2 {
    public final Fenratec_Activity_Purchase activity;

    public BillingCallback(Fenratec_Activity_Purchase activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f_2 result) {
        c_2 client = activity.billingClient;
        // The query through x runs only when result.a is 0 and client.u() holds. When x returns
        // null, b is called at once with b_2.i.
        if (result.a == 0 && client.u()
                && client.x(new r_2(client, "inapp", this, 0), 30000L, new o_2(0, this), client.v()) == null) {
            b(b_2.i);
        }
    }

    @Override
    public final void b(List<Purchase> purchases) {
        // Every list reaches the screen together with v_2.f.
        activity.s(v_2.f, purchases);
    }
}
