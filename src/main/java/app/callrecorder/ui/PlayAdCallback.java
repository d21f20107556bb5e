package app.callrecorder.ui;

import admanager.AdManager;
import model.CallLogEntry;

/**
 * Dismissal and failure to show both open the recording. Showing sets isFullScreenAdShowing and
 * clears the cached interstitial, so the next check finds none.
 */
public class PlayAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final RecordingAdapter adapter;
    public final CallLogEntry entry;

    public PlayAdCallback(RecordingAdapter adapter, CallLogEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adapter.openRecording(entry);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        adapter.openRecording(entry);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        admanager.AdManager.isFullScreenAdShowing = true;
        AdManager.interstitialAd = null;
    }
}
