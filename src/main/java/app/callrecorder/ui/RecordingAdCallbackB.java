/*
 * Used with CallRecordAdapter: whether showing the ad fails or it closes, startPlayback runs for
 * the stored record. On show it sets the shared isFullScreenAdShowing flag and clears
 * AdManager.interstitialAd, so the next counted click finds no ad and can request one. On
 * dismissal the flag is cleared after playback is started.
 */
package app.callrecorder.ui;


import com.google.android.gms.ads.AdError;
import admanager.AdManager;
import model.CallRecord2;

/**
 * Same as RecordingAdCallbackA: playback of record starts whether showing the ad fails or it
 * closes.
 */
public final class RecordingAdCallbackB extends com.google.android.gms.ads.FullScreenContentCallback {
    public final CallRecordAdapter adapter;
    public final CallRecord2 record;

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        adapter.startPlayback(record);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        admanager.AdManager.isFullScreenAdShowing = true;
        AdManager.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adapter.startPlayback(record);
        admanager.AdManager.isFullScreenAdShowing = false;
    }

    public RecordingAdCallbackB(CallRecordAdapter adapter, CallRecord2 record) {
        this.adapter = adapter;
        this.record = record;
    }
}
