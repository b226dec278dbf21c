/*
 * Checks that the privacy screen loads the address SplashActivity supplies when a network is up,
 * and loads nothing when there is none.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyAppTest {
    @Test
    public void onlineLoadsTheBuildsPrivacyAddress() {
        PolicyApp app = Robolectric.buildActivity(PolicyApp.class).setup().get();
        // Pins the address this test build supplies, then checks that the web view loaded exactly
        // that address.
        assertEquals("http://localhost/privacy", SplashActivity.stringFenratecJNIPrivacy());
        assertEquals(SplashActivity.stringFenratecJNIPrivacy(), shadowOf(app.webView).getLastLoadedUrl());
    }

    @Test
    public void offlineLoadsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen leaves its webView field null and the layout's web
        // view never loads a page.
        shadowOf(manager).setActiveNetworkInfo(null);
        PolicyApp app = Robolectric.buildActivity(PolicyApp.class).setup().get();
        assertNull(app.webView);
        assertNull(shadowOf((android.webkit.WebView) app.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
