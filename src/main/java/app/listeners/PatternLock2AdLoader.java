/*
 * Feeds interstitial load results into PatternLockActivity2.interstitialAd. On success the ad is
 * stored and given a PatternLock2AdCallback built from this loader, which reaches back through the
 * activity field to clear the ad once it shows. On failure the field is set to null.
 */
package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.PatternLockActivity2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PatternLock2AdLoader extends InterstitialAdLoadCallback {
    public final PatternLockActivity2 activity;

    public PatternLock2AdLoader(PatternLockActivity2 activity) { this.activity = activity; }

    @Override public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // The attached callback clears this same field once the ad shows.
        interstitialAd.setFullScreenContentCallback(new PatternLock2AdCallback(this));
    }

    @Override public void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }
}
