package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the shown event acts, by clearing the interstitial held on the owner's activity. Dismissal
 * and failure to show are ignored.
 */
public final class PlayerSheetCallback extends FullScreenContentCallback {

    public final SplashAdLoader owner;

    public PlayerSheetCallback(SplashAdLoader splashAdLoader) {
        this.owner = splashAdLoader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.activity.interstitialAd = null;
    }
}
