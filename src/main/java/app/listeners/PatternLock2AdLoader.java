package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.PatternLockActivity2;

import adcore.LoadError;
import interstitial.InterstitialAd;
import interstitial.LoadCallback;

/**
 * Receives the interstitial load result for the second pattern lock screen and mirrors it into
 * that activity's field.
 */
public final class PatternLock2AdLoader extends LoadCallback {
    public final PatternLockActivity2 activity;

    public PatternLock2AdLoader(PatternLockActivity2 activity) { this.activity = activity; }

    @Override public void onLoaded(Object loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        activity.interstitialAd = interstitialAd;
        // The attached callback's s() later clears this same field.
        interstitialAd.setContentCallback(new PatternLock2AdCallback(this));
    }

    @Override public void onFailed(LoadError error) {
        // Set to null on failure so no earlier ad stays referenced.
        activity.interstitialAd = null;
    }
}
