/*
 * Handles taps on the basic-permission icon by asking Dexter for a set of runtime permissions
 * chosen by API level. The report goes to a listener that holds this object, so it can reach the
 * activity through it. On API 33 and up MediaPermissionsListener receives the result; below that
 * LegacyPermissionsListener does.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

/**
 * Basic-permission button. It requests the same permissions checkPermissions() tests, split at API
 * 33, and sends the result to the matching listener.
 */
public final class BasicPermissionClickListener implements View.OnClickListener {
    /**
     * Activity whose allPermissionsGranted flag and basic-permission icon the result listeners
     * update through this field.
     */
    public final Permission_Activity activity;

    public BasicPermissionClickListener(Permission_Activity permission_Activity) {
        this.activity = permission_Activity;
    }

    @Override
    public final void onClick(View view) {
        Permission_Activity permission_Activity;
        DexterBuilder.MultiPermissionListener withListener;
        MultiplePermissionsListener legacyPermissionsListener;
        if (Build.VERSION.SDK_INT >= 33) {
            permission_Activity = this.activity;
            withListener = Dexter.withContext(permission_Activity).withPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS");
            legacyPermissionsListener = new MediaPermissionsListener(this);
        } else {
            permission_Activity = this.activity;
            withListener = Dexter.withActivity(permission_Activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS");
            legacyPermissionsListener = new LegacyPermissionsListener(this);
        }
        // check() only starts the request, so onClick returns before any answer and the chosen
        // listener gets the report later.
        withListener.withListener(legacyPermissionsListener).check();
    }
}
