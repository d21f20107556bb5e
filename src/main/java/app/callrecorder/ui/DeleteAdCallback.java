/*
 * Callback for an interstitial shown before deleting a row of a CallRecordAdapter; whether showing
 * fails or the ad is closed, the delete dialog opens for the stored position. When the ad appears
 * it clears AdManager.interstitialAd, so later click checks find no ad and can request another,
 * and it sets the shared showing flag, which is cleared on dismissal.
 */
package app.callrecorder.ui;


import com.google.android.gms.ads.AdError;
import admanager.AdManager;

/**
 * Opens the delete dialog for position whether the ad fails or is dismissed.
 */
public final class DeleteAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final CallRecordAdapter adapter;
    public final int position;

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        adapter.showDeleteDialog(position);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
        admanager.AdManager.isFullScreenAdShowing = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adapter.showDeleteDialog(position);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    public DeleteAdCallback(CallRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
