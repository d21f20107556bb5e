package app.callrecorder.ui;


import adevents.AdFailure;
import ads.AdManager;

/**
 * Opens the delete dialog for position whether r reports an AdFailure or n runs.
 */
public final class DeleteAdCallback extends androidx.fragment.app.b0_2 {
    public final CallRecordAdapter adapter;
    public final int position;

    @Override
    public final void r(AdFailure error) {
        adapter.showDeleteDialog(position);
    }

    @Override
    public final void s() {
        // Clearing the ad lets the next interstitialAd == null check load a new one.
        AdManager.interstitialAd = null;
        admanager.AdManager.isFullScreenAdShowing = true;
    }

    @Override
    public final void n() {
        adapter.showDeleteDialog(position);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    public DeleteAdCallback(CallRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
