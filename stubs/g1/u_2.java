// Stand-in for the Play Billing client's ServiceConnection. No billing service interface exists here,
// so a bound service cannot be used: the client goes back to disconnected and the listener hears so.
package g1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class u_2 implements ServiceConnection {
    public final c_2 a;
    public final d_2 b;

    public u_2(c_2 client, d_2 listener) {
        a = client;
        b = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.e = 0;
        a.i.unbindService(this);
        b.a(a.w());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.e = 0;
    }
}
