/*
 * Keeps the activity's interstitialAd field in step with the latest load result: a loaded ad is
 * stored, and a failed load sets the field to null, replacing any ad kept from an earlier load.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity2;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PinLockViewCallback extends InterstitialAdLoadCallback {
    public final PinLockViewActivity2 activity;
    public PinLockViewCallback(PinLockViewActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd value) {
        InterstitialAd interstitialAd = (InterstitialAd) value;
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        activity.interstitialAd = null;
    }
}
