// Stand-in for Play Billing's com.android.billingclient.api.ProductDetails (the stand-in BillingClient
// finds no products, so none is ever made outside a test).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class ProductDetails {
    @NonNull public abstract String getProductId();

    @NonNull public abstract String getName();

    @Nullable public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class SubscriptionOfferDetails {
        @NonNull public abstract String getOfferToken();

        @NonNull public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        @NonNull public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        @NonNull public abstract String getFormattedPrice();
    }
}
