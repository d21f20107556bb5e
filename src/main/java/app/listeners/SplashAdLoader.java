package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.SplashActivity;

import adcore.LoadError;
import interstitial.InterstitialAd;
import interstitial.LoadCallback;

/**
 * Receives the interstitial load result for the splash screen and keeps the activity's
 * interstitialAd field matching that result.
 */
public final class SplashAdLoader extends LoadCallback {

    public final SplashActivity activity;

    public SplashAdLoader(SplashActivity activity) { this.activity = activity; }

    @Override public void onLoaded(Object loadedAd) {
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        // Stored before the content callback is attached, because that callback later clears this
        // same field.
        activity.interstitialAd = interstitialAd;
        interstitialAd.setContentCallback(new PlayerSheetCallback(this));
    }

    @Override public void onFailed(LoadError error) {
        // Cleared on failure, so the activity does not keep an earlier ad after a failed load.
        activity.interstitialAd = null;
    }
}
