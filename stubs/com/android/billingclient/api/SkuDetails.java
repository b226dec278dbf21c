// Stand-in for the Play Billing library's SkuDetails (the purchase screen only checks for one).
package com.android.billingclient.api;

public class SkuDetails {
}
