/*
 * Setup screen that needs three grants before the main screen opens: runtime permissions, Do Not
 * Disturb policy access, and the role checked through RoleRequestHelper. Each grant has an icon
 * showing ic_allowed or ic_allow; tapping it starts the matching system request. The answer
 * returns through onActivityResult (codes 1 and 1002), onRequestPermissionsResult or the Dexter
 * listeners. Once a path sees the grants in place, it starts MainActivity and finishes this
 * activity. allPermissionsGranted carries the runtime-permission state between callbacks, while
 * the other two grants are queried from system services each time.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import base.BaseActivity;

import compat.RoleRequestHelper;

import core.PermissionHelper;

import database.DatabaseHelper;

import java.util.ArrayList;

public class Permission_Activity extends BaseActivity {

    /**
     * Role and default-dialer icon; its taps and openDefaultDialerSettings() both use request code
     * 1.
     */
    public ImageView dialPermission;
    public ImageView basicPermission;
    public ImageView notificationPermission;
    /**
     * Set from checkPermissions() in onCreate, then by the permission result callbacks.
     */
    public boolean allPermissionsGranted;

    /**
     * Gets each permission name that checkPermissions() finds not granted; checkPermissions()
     * returns whether the list is empty.
     */
    public final ArrayList deniedPermissions = new ArrayList<>();

    /**
     * Handles the two system screens this activity starts for a result: 1002 is Do Not Disturb
     * access settings, and 1 is the role or default-dialer request.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ImageView imageView;
        Intent mainIntent;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1002) {
            // resultCode is not read for 1002; access is asked of NotificationManager instead.
            if (isNotificationPolicyGranted()) {
                notificationPermission.setImageResource(R.drawable.ic_allowed);
                // From API 30 MainActivity needs the role and runtime permissions too; if either
                // is missing, only the icon changes.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (RoleRequestHelper.isRoleHeld((RoleManager) getSystemService("role")) && allPermissionsGranted) {
                        mainIntent = new Intent(this, MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                        return;
                    }
                    return;
                }
                // Below 30 the default-dialer request is started, and MainActivity opens if
                // runtime permissions are in; the role is not checked on this path.
                openDefaultDialerSettings();
                if (allPermissionsGranted) {
                    mainIntent = new Intent(this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                    return;
                }
                return;
            }
            notificationPermission.setImageResource(R.drawable.ic_allow);
            return;
        }
        // Any request code other than 1 and 1002 is ignored.
        if (requestCode != 1) {
            return;
        }
        // Any result other than RESULT_OK puts the dial icon back to ic_allow.
        if (resultCode == RESULT_OK) {
            dialPermission.setImageResource(R.drawable.ic_allowed);
            // Below API 30 RESULT_OK alone marks the dial icon; openDefaultDialerSettings() starts
            // the request again only while another package is default dialer.
            if (Build.VERSION.SDK_INT < 30) {
                openDefaultDialerSettings();
                if (isNotificationPolicyGranted() && allPermissionsGranted) {
                    notificationPermission.setImageResource(R.drawable.ic_allowed);
                    mainIntent = new Intent(this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                    return;
                }
            } else {
                // On API 30+ nothing further happens unless the role is actually held.
                if (!RoleRequestHelper.isRoleHeld((RoleManager) getSystemService("role"))) {
                    return;
                }
                dialPermission.setImageResource(R.drawable.ic_allowed);
                if (isNotificationPolicyGranted() && allPermissionsGranted) {
                    notificationPermission.setImageResource(R.drawable.ic_allowed);
                    mainIntent = new Intent(this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                    return;
                }
            }
            // Reached whenever MainActivity was not opened. The notification icon then shows
            // whether Do Not Disturb access is held.
            if (isNotificationPolicyGranted()) {
                notificationPermission.setImageResource(R.drawable.ic_allowed);
                return;
            }
            // Example: RESULT_OK on API 29 with runtime permissions missing skips MainActivity;
            // the check above then marks the notification icon if access is held, else this resets
            // it.
            imageView = notificationPermission;
        } else {
            imageView = dialPermission;
        }
        imageView.setImageResource(R.drawable.ic_allow);
    }

    /**
     * Replaces the default back action with an exit dialog: the no card dismisses it, and the yes
     * card calls finishAffinity(), which finishes this activity and those below it in the task.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this);
        // Back and outside taps cannot close the dialog, so one of the two cards must be used.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // A full-width, content-high dialog in the middle of the screen.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        CardView cardView = dialog.findViewById(R.id.yes_cardview);
        CardView cardView2 = dialog.findViewById(R.id.no_cardview);
        cardView2.setOnClickListener(new DismissDialogClickListener(dialog));
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Permission_Activity.this.finishAffinity();
            }
        });
        dialog.show();
        // A transparent window background leaves only the exit_dialog layout's own drawing
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Sets the icons from the grants already held and wires each icon to its request. If
     * everything is already granted, it goes straight to MainActivity.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent;
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission);
        // The DatabaseHelper instance is not stored.
        new DatabaseHelper(this);
        this.dialPermission = findViewById(R.id.dial_permission);
        this.basicPermission = findViewById(R.id.basic_permission);
        this.notificationPermission = findViewById(R.id.notification_permission);
        RelativeLayout relativeLayout = findViewById(R.id.liner);
        final RoleManager roleManager = (RoleManager) getSystemService("role");
        // finish() does not return from onCreate, so the icon and listener setup below still runs
        // when MainActivity is opened here.
        if (isNotificationPolicyGranted() && RoleRequestHelper.isRoleHeld(roleManager) && checkPermissions()) {
            if (Build.VERSION.SDK_INT >= 30) {
                intent = new Intent(this, MainActivity.class);
            } else {
                // Below API 30 the default-dialer request is started before MainActivity.
                openDefaultDialerSettings();
                intent = new Intent(this, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }
        // Icons are only switched to ic_allowed here; none is set to ic_allow in onCreate.
        if (isNotificationPolicyGranted()) {
            this.notificationPermission.setImageResource(R.drawable.ic_allowed);
        }
        if (RoleRequestHelper.isRoleHeld(roleManager)) {
            this.dialPermission.setImageResource(R.drawable.ic_allowed);
        }
        this.allPermissionsGranted = checkPermissions();
        if (this.allPermissionsGranted) {
            this.basicPermission.setImageResource(R.drawable.ic_allowed);
        }
        // Role icon. On API 30+ it does nothing if the role is held; otherwise it starts the
        // request intent from RoleRequestHelper with code 1. Below 30 it asks to become default
        // dialer, the same as openDefaultDialerSettings().
        this.dialPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int sdkInt = Build.VERSION.SDK_INT;
                Permission_Activity permission_Activity = Permission_Activity.this;
                if (sdkInt >= 30) {
                    if (RoleRequestHelper.isRoleHeld((RoleManager) permission_Activity.getSystemService("role"))) {
                        return;
                    }
                    permission_Activity.startActivityForResult(RoleRequestHelper.createRoleRequestIntent((RoleManager) permission_Activity.getSystemService("role")), 1);
                    return;
                }
                // getDefaultDialerPackage() may differ from this package or be null; either way
                // the change request is sent.
                if (!permission_Activity.getPackageName().equals(permission_Activity.getSystemService(TelecomManager.class).getDefaultDialerPackage())) {
                    Intent dialerIntent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                    dialerIntent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", permission_Activity.getPackageName());
                    permission_Activity.startActivityForResult(dialerIntent, 1);
                }
            }
        });
        // Runtime permissions go through Dexter, so their results reach MediaPermissionsListener
        // or LegacyPermissionsListener rather than onActivityResult.
        this.basicPermission.setOnClickListener(new BasicPermissionClickListener(this));
        // Opens the Do Not Disturb access list; when the user returns, onActivityResult checks
        // access again under code 1002.
        this.notificationPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent policyIntent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                Permission_Activity.this.startActivityForResult(policyIntent, 1002);
            }
        });
    }

    /**
     * For request code 101, the flag becomes true only when the first four entries of grantResults
     * are 0 (PERMISSION_GRANTED). The method then sets the basic icon, and it opens MainActivity
     * when the other two grants also hold.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && grantResults.length > 0) {
            // Example: {0, 0, -1, 0} makes allGranted false, so the flag is cleared and the basic
            // icon is reset to ic_allow.
            boolean firstGranted = grantResults[0] == 0;
            boolean secondGranted = grantResults[1] == 0;
            boolean thirdGranted = grantResults[2] == 0;
            boolean fourthGranted = grantResults[3] == 0;
            boolean allGranted = firstGranted && secondGranted && thirdGranted && fourthGranted;
            this.allPermissionsGranted = allGranted;
            if (allGranted) {
                this.basicPermission.setImageResource(R.drawable.ic_allowed);
                RoleManager roleManager = (RoleManager) getSystemService("role");
                if (isNotificationPolicyGranted() && RoleRequestHelper.isRoleHeld(roleManager)) {
                    Intent intent;
                    if (Build.VERSION.SDK_INT >= 30) {
                        intent = new Intent(this, MainActivity.class);
                    } else {
                        openDefaultDialerSettings();
                        intent = new Intent(this, MainActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            } else {
                this.basicPermission.setImageResource(R.drawable.ic_allow);
            }
        }
        ArrayList arrayList = new ArrayList();
        for (int result : grantResults) {
            arrayList.add(Integer.valueOf(result));
        }
    }

    /**
     * True only when no needed runtime permission is denied. API 33+ checks READ_MEDIA_VIDEO,
     * older versions check both external-storage permissions, and phone state and contacts are
     * always checked.
     */
    public final boolean checkPermissions() {
        // Each result is compared with 0, PERMISSION_GRANTED. Example: on API 30 with only
        // READ_CONTACTS missing, that name is added and the method returns false.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionHelper.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") != 0) {
                this.deniedPermissions.add("android.permission.READ_MEDIA_VIDEO");
            }
        } else {
            int writeStorageResult = PermissionHelper.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readStorageResult = PermissionHelper.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            if (writeStorageResult != 0) {
                this.deniedPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (readStorageResult != 0) {
                this.deniedPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
        }
        int phoneStateResult = PermissionHelper.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
        int contactsResult = PermissionHelper.checkSelfPermission(this, "android.permission.READ_CONTACTS");
        if (phoneStateResult != 0) {
            this.deniedPermissions.add("android.permission.READ_PHONE_STATE");
        }
        if (contactsResult != 0) {
            this.deniedPermissions.add("android.permission.READ_CONTACTS");
        }
        return this.deniedPermissions.isEmpty();
    }

    /**
     * Asked from NotificationManager on every call, so it reflects access changed in settings
     * while the user was away.
     */
    public final boolean isNotificationPolicyGranted() {
        return ((NotificationManager) getSystemService("notification")).isNotificationPolicyAccessGranted();
    }

    /**
     * Starts the change-default-dialer request with code 1 only when another package is the
     * default dialer; otherwise it does nothing. onActivityResult calls this again below API 30
     * after a RESULT_OK.
     */
    public final void openDefaultDialerSettings() {
        if (!getPackageName().equals(getSystemService(TelecomManager.class).getDefaultDialerPackage())) {
            Intent intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
            intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", getPackageName());
            startActivityForResult(intent, 1);
        }
    }
}
