/*
 * Applies the Dexter report for the API 33+ permission set to Permission_Activity by setting
 * allPermissionsGranted and the basic-permission icon. The logic matches LegacyPermissionsListener
 * except for the dialog button listeners it creates. With everything granted, plus Do Not Disturb
 * access and the role, it starts MainActivity and finishes the activity. A permanent denial resets
 * the flag and icon and offers a settings shortcut. A plain denial is ignored, so the user can tap
 * the icon and be asked again.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import compat.RoleRequestHelper;

import java.util.List;

/**
 * Receives the Dexter result for the API 33+ set (media video, phone state, contacts) requested by
 * BasicPermissionClickListener.
 */
public final class MediaPermissionsListener implements MultiplePermissionsListener {
    public final BasicPermissionClickListener clickListener;

    public MediaPermissionsListener(BasicPermissionClickListener basicPermissionClickListener) {
        this.clickListener = basicPermissionClickListener;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Skips any rationale and resumes the system request at once.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        BasicPermissionClickListener basicPermissionClickListener;
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            basicPermissionClickListener = this.clickListener;
            basicPermissionClickListener.activity.allPermissionsGranted = true;
            basicPermissionClickListener.activity.basicPermission.setImageResource(R.drawable.ic_allowed);
            Permission_Activity permission_Activity = basicPermissionClickListener.activity;
            final RoleManager roleManager = (RoleManager) permission_Activity.getSystemService("role");
            // Both checks are queried live from system services. If either fails, the user stays
            // on the permission screen with the basic icon now marked allowed.
            if (permission_Activity.isNotificationPolicyGranted() && RoleRequestHelper.isRoleHeld(roleManager)) {
                Intent intent;
                if (Build.VERSION.SDK_INT >= 30) {
                    intent = new Intent(permission_Activity, MainActivity.class);
                } else {
                    // Below API 30 the change-default-dialer request is started as well, with its
                    // result coming back to onActivityResult under code 1.
                    permission_Activity.openDefaultDialerSettings();
                    intent = new Intent(permission_Activity, MainActivity.class);
                }
                permission_Activity.startActivity(intent);
                permission_Activity.finish();
                return;
            }
            return;
        }
        // Only a permanent denial reaches the dialog below, because the system would no longer
        // show its own prompt for that permission.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            basicPermissionClickListener = this.clickListener;
            basicPermissionClickListener.activity.allPermissionsGranted = false;
            basicPermissionClickListener.activity.basicPermission.setImageResource(R.drawable.ic_allow);
        } else {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(basicPermissionClickListener.activity);
        builder.setTitle("Permission");
        AlertController.AlertParams params = builder.P;
        params.mMessage = "Need this permission to access to your storage.";
        // The dialog cannot be cancelled, so it stays until Setting or No is pressed; both buttons
        // cancel it.
        params.mCancelable = false;
        MediaSettingsClickListener mediaSettingsClickListener = new MediaSettingsClickListener(this);
        params.mPositiveButtonText = "Setting";
        params.mPositiveButtonListener = mediaSettingsClickListener;
        MediaCancelClickListener mediaCancelClickListener = new MediaCancelClickListener();
        params.mNegativeButtonText = "No";
        params.mNegativeButtonListener = mediaCancelClickListener;
        builder.create().show();
    }
}
