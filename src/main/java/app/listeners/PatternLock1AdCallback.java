package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Of the three overrides only onAdShowedFullScreenContent acts: it clears the owning activity's interstitialAd.
 */
public final class PatternLock1AdCallback extends FullScreenContentCallback {
    public final PatternLock1AdLoader owner;

    public PatternLock1AdCallback(PatternLock1AdLoader owner) {this.owner = owner;}

    @Override public void onAdDismissedFullScreenContent() {}

    @Override public void onAdFailedToShowFullScreenContent(AdError error) {}

    @Override public void onAdShowedFullScreenContent() {this.owner.activity.interstitialAd = null;}
}
