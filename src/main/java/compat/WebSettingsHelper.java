/*
 * Switches Safe Browsing on in the settings passed in.
 */
package compat;

import android.webkit.WebSettings;

/**
 * Web settings of the policy page that exist from API 26.
 */
public final class WebSettingsHelper {
    public static void configureSettings(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(true);
    }
}
