package app.callrecorder.ui;


import adevents.AdFailure;
import ads.AdManager;

/**
 * Opens the rename dialog for position whether r reports an AdFailure or n runs.
 */
public final class RenameAdCallback extends androidx.fragment.app.b0_2 {
    public final CallRecordAdapter adapter;
    public final int position;

    @Override
    public final void r(AdFailure error) {
        adapter.showRenameDialog(position);
    }

    @Override
    public final void s() {
        admanager.AdManager.isFullScreenAdShowing = true;
        // Clearing the ad lets the next interstitialAd == null check load a new one.
        AdManager.interstitialAd = null;
    }

    @Override
    public final void n() {
        adapter.showRenameDialog(position);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    public RenameAdCallback(CallRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
