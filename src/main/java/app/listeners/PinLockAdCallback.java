package app.listeners;

import adcore.AdError;

/**
 * Of the three overrides only s() acts: it clears the owning activity's interstitialAd.
 */
public final class PinLockAdCallback extends androidx.fragment.app.b0_2 {
    public final PinLockAdLoader owner;

    public PinLockAdCallback(PinLockAdLoader owner) {this.owner = owner;}

    @Override public void n() {}

    @Override public void r(AdError error) {}

    @Override public void s() {this.owner.activity.interstitialAd = null;}
}
