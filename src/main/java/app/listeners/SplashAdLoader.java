/*
 * Keeps the splash activity's interstitialAd field in step with loading. A loaded ad is stored
 * there with a PlayerSheetCallback built from this loader attached, and a failed load clears the
 * field to null.
 */
package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.SplashActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashAdLoader extends InterstitialAdLoadCallback {

    public final SplashActivity activity;

    public SplashAdLoader(SplashActivity activity) { this.activity = activity; }

    @Override public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new PlayerSheetCallback(this));
    }

    @Override public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }
}
