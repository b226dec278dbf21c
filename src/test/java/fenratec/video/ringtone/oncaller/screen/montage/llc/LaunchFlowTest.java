/*
 * Checks the launch screens. The splash hands off to Permission_Activity when its video ends,
 * Start clears the shared contact list before the same hand-off, and Back on Start asks before
 * leaving.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;

import app.model.ContactModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    @Test
    public void laterLaunchOpensPermissionsWhenSplashEnds() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Full_Screen_Video_Ringtone", 0);
        // Storing FirstLaunch as false makes this a later launch.
        prefs.edit().putBoolean("FirstLaunch", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setup alone stores app_store as false, although the default used for this read is true,
        // and starts no screen yet.
        assertFalse(prefs.getBoolean("app_store", true));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Firing the video's completion listener by hand ends the splash.
        shadowOf(splash.splashVideo).getOnCompletionListener().onCompletion(null);
        assertEquals(Permission_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startClearsContactsAndOpensPermissions() {
        // contactList is static, so the test fills it before Start exists and checks it after the
        // button is tapped.
        MainActivity.contactList.add(new ContactModel("A", "+911", "v.mp4"));
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.findViewById(R.id.start).performClick();
        assertTrue(MainActivity.contactList.isEmpty());
        assertEquals(Permission_Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExit() {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps the screen open; a second Back followed by Yes then
        // finishes it.
        dialog.findViewById(R.id.no_cardview).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_cardview).performClick();
        assertTrue(start.isFinishing());
    }
}
