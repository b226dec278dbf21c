/*
 * Hands the check straight to Context.checkSelfPermission and returns its code unchanged.
 */
package core;

import android.content.Context;

/**
 * Runtime permission state; 0 is PackageManager.PERMISSION_GRANTED.
 */
public final class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
