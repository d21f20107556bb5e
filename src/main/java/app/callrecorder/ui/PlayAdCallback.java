package app.callrecorder.ui;

import admanager.AdManager;
import model.CallLogEntry;

/**
 * n() and r() both open the recording. s() sets g0_2.I to true and clears the cached interstitial,
 * so the next check finds none.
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
