/*
 * Callback for an interstitial shown before renaming a row of a CallRecordAdapter. The rename
 * dialog opens for the stored position when showing fails and when the ad is closed. Showing the
 * ad clears AdManager.interstitialAd and sets isFullScreenAdShowing; dismissal clears that flag
 * again.
 */
package app.callrecorder.ui;


import com.google.android.gms.ads.AdError;
import admanager.AdManager;

/**
 * Opens the rename dialog for position whether the ad fails or is dismissed.
 */
public final class RenameAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final CallRecordAdapter adapter;
    public final int position;

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        adapter.showRenameDialog(position);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        admanager.AdManager.isFullScreenAdShowing = true;
        AdManager.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adapter.showRenameDialog(position);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    public RenameAdCallback(CallRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
