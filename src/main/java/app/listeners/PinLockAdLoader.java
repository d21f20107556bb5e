package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1;

import adcore.LoadError;
import interstitial.InterstitialAd;
import interstitial.LoadCallback;

/**
 * Receives the interstitial load result for the PIN lock screen and mirrors it into that
 * activity's field.
 */
public final class PinLockAdLoader extends LoadCallback {
    public final PinLockViewActivity1 activity;

    public PinLockAdLoader(PinLockViewActivity1 activity) { this.activity = activity; }

    @Override public void onLoaded(Object loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        activity.interstitialAd = interstitialAd;
        // The attached callback's s() later clears this same field.
        interstitialAd.setContentCallback(new PinLockAdCallback(this));
    }

    @Override public void onFailed(LoadError error) {
        // Set to null on failure so no earlier ad stays referenced.
        activity.interstitialAd = null;
    }
}
