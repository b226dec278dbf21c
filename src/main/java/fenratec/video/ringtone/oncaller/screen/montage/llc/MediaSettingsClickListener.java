/*
 * Setting button for MediaPermissionsListener's dialog. It opens the system app-details page for
 * this package so permissions can be granted there, then cancels the dialog. The result is not
 * tracked; the icons are not updated when the user returns.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class MediaSettingsClickListener implements DialogInterface.OnClickListener {
    public final MediaPermissionsListener permissionsListener;

    public MediaSettingsClickListener(MediaPermissionsListener mediaPermissionsListener) {
        this.permissionsListener = mediaPermissionsListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Permission_Activity permission_Activity = this.permissionsListener.clickListener.activity;
        // The URI is built from the activity's own package name, so the page shown is this app's
        // entry.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.permissionsListener.clickListener.activity.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        // The settings page opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        permission_Activity.startActivity(intent);
        dialogInterface.cancel();
    }
}
