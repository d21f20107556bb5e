package app.listeners;

import adload.LoadError;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity2;

import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public final class PinLockViewCallback extends InterstitialLoadCallback {
    public final PinLockViewActivity2 activity;
    public PinLockViewCallback(PinLockViewActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPinVerified(Object value) {
        // Keeps the loaded ad on the activity so it can be shown later.
        InterstitialAd interstitialAd = (InterstitialAd) value;
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public final void onPinFailed(LoadError adError) {
        // A failed load clears any earlier ad, so the activity never holds one from a previous
        // load.
        activity.interstitialAd = null;
    }
}
