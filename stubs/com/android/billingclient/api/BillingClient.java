// Stand-in for Play Billing's com.android.billingclient.api.BillingClient. The client built by
// newBuilder() connects (onBillingSetupFinished with OK), finds no products and no purchases, so the
// user stays unpaid; a purchase flow cannot start without product details. Callbacks are posted on
// the main looper. Only a test's own BillingClient subclass may answer otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

public abstract class BillingClient {
    public abstract void startConnection(@NonNull BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                                  @NonNull ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
                                             @NonNull PurchasesResponseListener listener);

    @NonNull
    public abstract BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params);

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        @Nullable private PurchasesUpdatedListener listener;

        private Builder(@NonNull Context context) {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // Always returns the stub client, which never binds to the Play Store service; Play
            // Billing's client connects to it.
            return new NoProductsClient();
        }
    }

    /** The client this build has: connected to a store that sells nothing to this user. */
    private static final class NoProductsClient extends BillingClient {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private boolean ready;

        @Override
        public void startConnection(@NonNull BillingClientStateListener listener) {
            ready = true;
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                             @NonNull ProductDetailsResponseListener listener) {
            // Even when connected, the list passed back is always empty; Play Billing passes the
            // details the store holds for the requested products.
            BillingResult result = ready ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
            mainHandler.post(() -> listener.onProductDetailsResponse(result, Collections.emptyList()));
        }

        @Override
        public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
            BillingResult result = ready ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
            mainHandler.post(() -> listener.onQueryPurchasesResponse(result, Collections.emptyList()));
        }

        @NonNull
        @Override
        public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
            // No product details are ever found, so nothing here can be bought.
            return ready ? result(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available.")
                    : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }
    }
}
