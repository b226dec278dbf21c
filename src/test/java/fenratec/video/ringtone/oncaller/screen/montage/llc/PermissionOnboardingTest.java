/*
 * Runs the permission screen under Robolectric with chosen grants, the dialer role and Do Not
 * Disturb access. It checks when the screen moves on to MainActivity and which allow or allowed
 * icon each row shows. Each test changes what setUp holds and opens the screen. It then answers
 * the screen's requests either by changing shadow state and returning a result, or by driving
 * Dexter's request activity to a denial. In these tests MainActivity opens only when all three
 * runtime permissions, the role and the access are held.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PermissionOnboardingTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Runtime permissions the screen checks on the default SDK. The api32 test shows a storage
     * pair taking the video permission's place.
     */
    static final String VIDEO = "android.permission.READ_MEDIA_VIDEO", PHONE = "android.permission.READ_PHONE_STATE", CONTACTS = "android.permission.READ_CONTACTS";

    @Before
    public void roleAndDoNotDisturbHeld() {
        // Starts each test with the role and the access held, so a test only removes what it wants
        // to be missing.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
    }

    static int icon(ImageView view) {
        // Returns the resource id the drawable was created from, which tells the allow and allowed
        // images apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    Permission_Activity open() {
        // setup() runs create, start and resume, so any launch the screen makes on start is
        // already recorded when this returns.
        return Robolectric.buildActivity(Permission_Activity.class).setup().get();
    }

    @Test
    public void allGrantsOpenMain() {
        shadowOf(app).grantPermissions(VIDEO, PHONE, CONTACTS);
        Permission_Activity activity = open();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingPermissionStaysWithAllowIcon() {
        shadowOf(app).grantPermissions(VIDEO, PHONE);
        Permission_Activity activity = open();
        // With contacts missing, nothing opens. The dialer row shows allowed while the basic
        // permissions row shows allow.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.drawable.ic_allowed, icon(activity.dialPermission));
        assertEquals(R.drawable.ic_allow, icon(activity.findViewById(R.id.basic_permission)));
    }

    /** Taps the icon and gives the system's answer to the screen it opens: the grant now held. */
    static void tapAndGrant(Permission_Activity activity, int id, Runnable grant) {
        activity.findViewById(id).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Empties the queue so a later getNextStartedActivity sees only what the result leads to.
        shadowOf(activity).clearNextStartedActivities();
        // The grant is applied before the result is delivered, because the screen rechecks its
        // state when the result comes back.
        grant.run();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
    }

    @Test
    public void doNotDisturbThenRoleOpenMainWhenPermissionsWereHeld() {
        shadowOf(app).grantPermissions(VIDEO, PHONE, CONTACTS);
        // All three permissions are held, but the role and the access are both missing.
        shadowOf(app.getSystemService(RoleManager.class)).removeHeldRole(RoleManager.ROLE_DIALER);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationPolicyAccessGranted(false);
        Permission_Activity activity = open();
        tapAndGrant(activity, R.id.notification_permission, () -> shadowOf(notifications).setNotificationPolicyAccessGranted(true));
        // Access alone is not enough. MainActivity opens only after the role is also granted.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tapAndGrant(activity, R.id.dial_permission, () -> shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roleGrantKeepsTheHeldDoNotDisturbIcon() {
        shadowOf(app.getSystemService(RoleManager.class)).removeHeldRole(RoleManager.ROLE_DIALER);
        Permission_Activity activity = open();
        tapAndGrant(activity, R.id.dial_permission, () -> shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER));
        // Permissions are missing here, so the role grant opens nothing. Still, both the role icon
        // and the access icon read allowed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.drawable.ic_allowed, icon(activity.dialPermission));
        assertEquals(R.drawable.ic_allowed, icon(activity.notificationPermission));
    }

    // The system's answer to the request Dexter's activity makes; rationale is what it shows after.
    void tapAndDeny(Permission_Activity activity, boolean rationale) {
        activity.findViewById(R.id.basic_permission).performClick();
        // The tap starts Dexter's activity rather than asking directly. Building that activity
        // from the intent makes it issue the request.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Only contacts is requested, because the other two are already granted.
        assertArrayEquals(new String[] {CONTACTS}, request.requestedPermissions);
        shadowOf(dexter).clearNextStartedActivities();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CONTACTS, rationale);
        // -1 is the platform's denied code. The rationale flag set above decides whether the
        // denial counts as final.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
    }

    @Test
    public void api32AsksForAndChecksTheStoragePairInsteadOfTheVideoPermission() {
        String write = "android.permission.WRITE_EXTERNAL_STORAGE", read = "android.permission.READ_EXTERNAL_STORAGE";
        shadowOf(app).grantPermissions(PHONE, CONTACTS);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by all tests, so it is forced to 32 here and restored
        // in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            Permission_Activity activity = open();
            activity.findViewById(R.id.basic_permission).performClick();
            DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            // On 32 the request is the write and read storage pair instead of the video
            // permission. Holding that pair plus phone and contacts is enough for a new screen to
            // open MainActivity.
            assertArrayEquals(new String[] {write, read}, shadowOf(dexter).getLastRequestedPermission().requestedPermissions);
            shadowOf(app).grantPermissions(write, read);
            assertEquals(MainActivity.class.getName(), shadowOf(open()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void permanentDenialOffersAppSettings() {
        shadowOf(app).grantPermissions(VIDEO, PHONE);
        Permission_Activity activity = open();
        // While a rationale would still be shown, the denial is not final and no dialog appears.
        // Without a rationale, the screen offers a dialog whose Setting button opens this app's
        // details page.
        tapAndDeny(activity, true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tapAndDeny(activity, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Setting", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the dialog's click work, which starts the settings screen, has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }
}
