/*
 * Shows the page at the URL from SplashActivity.stringFenratecJNIPrivacy() in a WebView with
 * JavaScript on and caching off. It loads the page only when the active network reports connected.
 * Without a connection, the layout is shown with nothing loaded and the webView field stays null.
 * PolicyWebViewClient keeps every followed link inside the same WebView. Back closes the screen
 * without stepping through page history.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.BaseActivity;

import compat.WebSettingsHelper;

public class PolicyApp extends BaseActivity {
    public String privacyUrl;
    public WebView webView;

    /**
     * All but two overrides only pass through to WebViewClient. onPageFinished is empty, and
     * shouldOverrideUrlLoading is the one that changes behaviour.
     */
    public final class PolicyWebViewClient extends WebViewClient {
        @Override
        public final void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
        }

        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        /**
         * Each navigation is loaded into this WebView, and returning true stops the system from
         * handing the URL to another app. Only the request-based overload, added in API 24, is
         * overridden.
         */
        @Override
        @TargetApi(24)
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            webView.loadUrl(webResourceRequest.getUrl().toString());
            return true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_privacy);
        this.privacyUrl = SplashActivity.stringFenratecJNIPrivacy();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null with no network, so the null test must come first;
        // all later state checks must also pass.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            WebView webView = findViewById(R.id.webView);
            this.webView = webView;
            // WebSettingsHelper's settings are applied only on API 26 and up; older versions get
            // only the settings below.
            if (Build.VERSION.SDK_INT >= 26) {
                WebSettingsHelper.configureSettings(webView.getSettings());
            }
            PolicyWebViewClient policyWebViewClient = new PolicyWebViewClient();
            this.webView.setWebViewClient(policyWebViewClient);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.webView.getSettings().setBuiltInZoomControls(false);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.loadUrl(this.privacyUrl);
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    /**
     * There is no goBack() handling, so back leaves the screen even after the user has followed
     * links inside the page.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
