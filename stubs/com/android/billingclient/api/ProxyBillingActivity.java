// Stand-in for the Play Billing library's ProxyBillingActivity, which a started buy flow opens.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * An empty activity that launches nothing.
 */
public class ProxyBillingActivity extends Activity {
}
