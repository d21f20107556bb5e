package app.callrecorder.ui;

import app.ads.AdManager;
import app.model.CallLogEntry;

/**
 * Same as PlayAdCallback: n() and r() open the recording, while s() sets g0_2.I to true and clears
 * the cached interstitial.
 */
public class PlayAdFallbackCallback extends androidx.fragment.app.b0_2 {
    public final RecordingAdapter adapter;
    public final CallLogEntry entry;

    public PlayAdFallbackCallback(RecordingAdapter adapter, CallLogEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void n() {
        adapter.openRecording(entry);
        androidx.lifecycle.g0_2.I = false;
    }

    @Override
    public void r(r4.a_2 adError) {
        adapter.openRecording(entry);
    }

    @Override
    public void s() {
        androidx.lifecycle.g0_2.I = true;
        AdManager.interstitialAd = null;
    }
}
