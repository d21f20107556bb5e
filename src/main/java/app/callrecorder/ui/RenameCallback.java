/*
 * Links an interstitial ad to a pending rename. The adapter and row position are held until the ad
 * ends, and then the rename dialog for that row opens. AdManager's shared static flag tracks
 * whether a full-screen ad is on screen.
 */
package app.callrecorder.ui;

import admanager.AdManager;

/**
 * Dismissal and failure to show both open the rename dialog. Showing sets isFullScreenAdShowing
 * and clears the cached interstitial.
 */
public class RenameCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final RecordingAdapter adapter;
    /**
     * Row index captured when the ad was requested and passed unchanged to showRenameDialog.
     */
    public final int position;

    public RenameCallback(RecordingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adapter.showRenameDialog(position);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        adapter.showRenameDialog(position);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        admanager.AdManager.isFullScreenAdShowing = true;
        AdManager.interstitialAd = null;
    }
}
