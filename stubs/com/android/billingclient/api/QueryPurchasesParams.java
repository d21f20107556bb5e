// Stand-in for Play Billing's com.android.billingclient.api.QueryPurchasesParams.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class QueryPurchasesParams {
    @NonNull private final String productType;

    QueryPurchasesParams(@NonNull String productType) {
        this.productType = productType;
    }

    @NonNull
    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String productType;

        private Builder() {
        }

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        @NonNull
        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
