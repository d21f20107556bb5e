/*
 * Feeds interstitial load results into PinLockViewActivity1.interstitialAd. On success the ad is
 * stored and given a PinLockAdCallback built from this loader, which reaches back through the
 * activity field to clear the ad once it shows. On failure the field is set to null.
 */
package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PinLockAdLoader extends InterstitialAdLoadCallback {
    public final PinLockViewActivity1 activity;

    public PinLockAdLoader(PinLockViewActivity1 activity) { this.activity = activity; }

    @Override public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // The attached callback clears this same field once the ad shows.
        interstitialAd.setFullScreenContentCallback(new PinLockAdCallback(this));
    }

    @Override public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }
}
