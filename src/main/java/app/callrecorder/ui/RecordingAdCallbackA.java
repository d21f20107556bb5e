package app.callrecorder.ui;


import com.google.android.gms.ads.AdError;
import admanager.AdManager;
import model.CallRecord2;

/**
 * Starts playback of record whether showing the ad fails or it closes, so the user reaches the
 * recording in both cases.
 */
public final class RecordingAdCallbackA extends com.google.android.gms.ads.FullScreenContentCallback {
    public final CallRecordAdapter adapter;
    public final CallRecord2 record;

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        adapter.startPlayback(record);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        admanager.AdManager.isFullScreenAdShowing = true;
        // Clearing the ad lets the next interstitialAd == null check load a fresh one.
        AdManager.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adapter.startPlayback(record);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    public RecordingAdCallbackA(CallRecordAdapter adapter, CallRecord2 record) {
        this.adapter = adapter;
        this.record = record;
    }
}
