// Stand-in for Play Billing's com.android.billingclient.api.Purchase (the stand-in BillingClient finds
// no purchases, so none is ever made outside a test).
package com.android.billingclient.api;

public abstract class Purchase {
}
