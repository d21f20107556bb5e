package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.PatternLockActivity1;

import adcore.LoadError;
import interstitial.InterstitialAd;
import interstitial.LoadCallback;

/**
 * Receives the interstitial load result for the first pattern lock screen and mirrors it into that
 * activity's field.
 */
public final class PatternLock1AdLoader extends LoadCallback {
    public final PatternLockActivity1 activity;

    public PatternLock1AdLoader(PatternLockActivity1 activity) { this.activity = activity; }

    @Override public void onLoaded(Object loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        activity.interstitialAd = interstitialAd;
        // The attached callback's s() later clears this same field.
        interstitialAd.setContentCallback(new PatternLock1AdCallback(this));
    }

    @Override public void onFailed(LoadError error) {
        // Set to null on failure so no earlier ad stays referenced.
        activity.interstitialAd = null;
    }
}
