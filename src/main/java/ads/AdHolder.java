package ads;

import interstitial.InterstitialAd;

// Class to hold the interstitial ad globally
public final class AdHolder {
    /**
     * Set by AdLoadCallback on load and cleared on failure.
     */
    public static InterstitialAd interstitialAd = null;
}
