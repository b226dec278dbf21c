// Stand-in for the video player's Util: the device's SDK level and the device description it logs.
package y3;

import android.os.Build;

public final class z_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    private z_2() {
    }
}
