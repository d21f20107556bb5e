// Stand-in for play-services-ads' com.google.android.gms.ads.AdRequest and AdRequest.Builder.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * This stub keeps nothing from the builder.
     */
    protected AdRequest(@NonNull Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
