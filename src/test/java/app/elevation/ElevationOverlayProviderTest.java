/*
 * Checks ElevationOverlayProvider.compositeOverlay under the app theme and under a context without
 * it.
 */
package app.elevation;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import fenratec.video.ringtone.oncaller.screen.montage.llc.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appThemeTintsSurfaceByElevation() {
        ElevationOverlayProvider provider = new ElevationOverlayProvider(new ContextThemeWrapper(app, R.style.AppTheme));
        // White with its alpha cut to 0x80.
        int surface = Color.WHITE & 0x80ffffff;
        // At elevation 0 the color comes back unchanged.
        assertEquals(surface, provider.compositeOverlay(surface, 0f));
        int low = provider.compositeOverlay(surface, 4f), high = provider.compositeOverlay(surface, 16f);
        assertEquals(0x80, Color.alpha(low));
        // The overlay keeps the surface's alpha, and red darkens more at elevation 16 than at 4.
        assertTrue(Color.red(low) < 255 && Color.red(high) < Color.red(low));
        // A color other than this surface is returned unchanged even at elevation 16.
        assertEquals(Color.RED, provider.compositeOverlay(Color.RED, 16f));
    }

    @Test
    public void themeWithoutOverlayChangesNothing() {
        // A plain configuration context, not wrapped in AppTheme, leaves the provider disabled, so
        // white passes through unchanged at any elevation.
        ElevationOverlayProvider provider = new ElevationOverlayProvider(app.createConfigurationContext(new Configuration()));
        assertFalse(provider.enabled);
        assertEquals(Color.WHITE, provider.compositeOverlay(Color.WHITE, 16f));
    }
}
