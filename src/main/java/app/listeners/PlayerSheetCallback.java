package app.listeners;

import adcore.AdError;

/**
 * Only s() acts, by clearing the interstitial held on the owner's activity. The load events and
 * errors reaching n() and r() are ignored.
 */
public final class PlayerSheetCallback extends androidx.fragment.app.b0_2 {

    public final SplashAdLoader owner;

    public PlayerSheetCallback(SplashAdLoader splashAdLoader) {
        this.owner = splashAdLoader;
    }

    @Override
    public final void n() {
    }

    @Override
    public final void r(AdError adError) {
    }

    @Override
    public final void s() {
        this.owner.activity.interstitialAd = null;
    }
}
