package app.callrecorder.ui;

import app.ads.AdManager;

/**
 * n() and r() both open the delete dialog. s() sets admanager.AdManager.isFullScreenAdShowing to true and clears the cached
 * interstitial.
 */
public class DeleteCallback extends androidx.fragment.app.b0_2 {
    public final RecordingAdapter adapter;
    public final int position;

    public DeleteCallback(RecordingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void n() {
        adapter.showDeleteDialog(position);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    @Override
    public void r(r4.a_2 adError) {
        adapter.showDeleteDialog(position);
    }

    @Override
    public void s() {
        admanager.AdManager.isFullScreenAdShowing = true;
        AdManager.interstitialAd = null;
    }
}
