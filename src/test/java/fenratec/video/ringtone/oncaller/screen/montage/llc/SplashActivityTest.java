/*
 * Finds the launcher activity through the package manager and checks that it is SplashActivity
 * playing the splash video. It then checks that the end of the video opens Start_Activity and
 * records that the first launch is over.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** Starts the app as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchPlaysSplashVideoThenOpensStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the class from the launch intent makes the test fail if the manifest's
        // launcher is not SplashActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        ShadowVideoView video = shadowOf(splash.splashVideo);
        assertEquals("android.resource://" + app.getPackageName() + "/2131820545", video.getVideoURIString());
        // The id in the video URI must belong to the resource named splash_video.
        assertEquals("splash_video", app.getResources().getResourceEntryName(2131820545));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Calls the completion listener as the end of playback would.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(Start_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The default here is true, so the check fails unless false was written.
        assertFalse(app.getSharedPreferences("Full_Screen_Video_Ringtone", 0).getBoolean("FirstLaunch", true));
    }
}
