package app.callrecorder.ui;


import adevents.AdFailure;
import ads.AdManager;
import model.CallRecord2;

/**
 * Same as RecordingAdCallbackA: playback of record starts whether r reports an AdFailure or n
 * runs.
 */
public final class RecordingAdCallbackB extends androidx.fragment.app.b0_2 {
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

    public RecordingAdCallbackB(CallRecordAdapter adapter, CallRecord2 record) {
        this.adapter = adapter;
        this.record = record;
    }
}
