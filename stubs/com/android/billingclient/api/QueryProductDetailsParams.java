// Stand-in for Play Billing's com.android.billingclient.api.QueryProductDetailsParams.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QueryProductDetailsParams {
    @NonNull private final List<Product> productList;

    QueryProductDetailsParams(@NonNull List<Product> productList) {
        this.productList = productList;
    }

    @NonNull
    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private List<Product> productList = Collections.emptyList();

        private Builder() {
        }

        @NonNull
        public Builder setProductList(@NonNull List<Product> productList) {
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Any non-empty list is kept here; Play Billing's setProductList also throws
            // IllegalArgumentException when the products are of more than one type.
            this.productList = new ArrayList<>(productList);
            return this;
        }

        @NonNull
        public QueryProductDetailsParams build() {
            // If setProductList was never called this builds with an empty list; Play Billing's
            // build throws IllegalArgumentException instead.
            return new QueryProductDetailsParams(Collections.unmodifiableList(productList));
        }
    }

    public static final class Product {
        @NonNull private final String productId;
        @NonNull private final String productType;

        Product(@NonNull String productId, @NonNull String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        @NonNull
        public static Builder newBuilder() { return new Builder(); }

        public static class Builder {
            private String productId;
            private String productType;

            private Builder() {
            }

            @NonNull
            public Builder setProductId(@NonNull String productId) {
                this.productId = productId;
                return this;
            }

            @NonNull
            public Builder setProductType(@NonNull String productType) {
                this.productType = productType;
                return this;
            }

            @NonNull
            public Product build() {
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(productId, productType);
            }
        }
    }
}
