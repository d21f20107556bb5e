// Stand-in for Play Billing's com.android.billingclient.api.Purchase (the stand-in BillingClient finds
// no purchases, so none is ever made outside a test).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class Purchase {
    @NonNull public abstract List<String> getProducts();

    /** One of {@link PurchaseState}. */
    public abstract int getPurchaseState();

    @NonNull public abstract String getPurchaseToken();

    public abstract boolean isAcknowledged();

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
