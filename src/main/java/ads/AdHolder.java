package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

// Class to hold the interstitial ad globally
public final class AdHolder {
    /**
     * Set by AdLoadCallback on load and cleared on failure.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * Set by App.loadRewardedAd on load and cleared once shown or on failure.
     */
    public static RewardedAd rewardedAd = null;
}
