package app.callrecorder.ui;

import app.ads.AdManager;
import app.model.CallLogEntry;

/**
 * n() and r() both open the recording. s() sets admanager.AdManager.isFullScreenAdShowing to true and clears the cached interstitial,
 * so the next check finds none.
 */
public class PlayAdCallback extends androidx.fragment.app.b0_2 {
    public final RecordingAdapter adapter;
    public final CallLogEntry entry;

    public PlayAdCallback(RecordingAdapter adapter, CallLogEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void n() {
        adapter.openRecording(entry);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    @Override
    public void r(r4.a_2 adError) {
        adapter.openRecording(entry);
    }

    @Override
    public void s() {
        admanager.AdManager.isFullScreenAdShowing = true;
        AdManager.interstitialAd = null;
    }
}
