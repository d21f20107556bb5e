// Stand-in for play-services-ads' com.google.android.gms.ads.AdLoader (native ads): loadAd always ends
// in the builder's AdListener.onAdFailedToLoad with a no-fill error (code 3), posted on the main
// looper, so no native ad is ever handed out.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    @Nullable private final AdListener adListener;
    private boolean loading;

    AdLoader(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN));
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        @Nullable private AdListener adListener;

        /**
         * Context and ad unit id are ignored here; the SDK uses them for the request.
         */
        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            // The listener is dropped here; in the SDK it receives each native ad that loads.
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
