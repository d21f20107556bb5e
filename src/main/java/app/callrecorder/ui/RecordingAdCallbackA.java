package app.callrecorder.ui;


import adevents.AdFailure;
import ads.AdManager;
import model.CallRecord2;

/**
 * Starts playback of record whether r reports an AdFailure or n runs, so the user reaches the
 * recording in both cases.
 */
public final class RecordingAdCallbackA extends androidx.fragment.app.b0_2 {
    public final CallRecordAdapter adapter;
    public final CallRecord2 record;

    @Override
    public final void r(AdFailure error) {
        adapter.startPlayback(record);
    }

    @Override
    public final void s() {
        admanager.AdManager.isFullScreenAdShowing = true;
        // Clearing the ad lets the next interstitialAd == null check load a fresh one.
        AdManager.interstitialAd = null;
    }

    @Override
    public final void n() {
        adapter.startPlayback(record);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    public RecordingAdCallbackA(CallRecordAdapter adapter, CallRecord2 record) {
        this.adapter = adapter;
        this.record = record;
    }
}
