/*
 * Publishes the result of an interstitial load in AdHolder.interstitialAd: the ad on success, null
 * on failure.
 */
package ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        AdHolder.interstitialAd = ad;
        Log.d("ad","loaded successfully");

    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing here means a failed reload leaves no earlier ad behind for readers of AdHolder.
        AdHolder.interstitialAd = null;
        Log.d("ad","failed to load with "+loadAdError);

    }
}
