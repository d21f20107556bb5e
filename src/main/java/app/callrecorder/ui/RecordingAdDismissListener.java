package app.callrecorder.ui;

/**
 * Just the forwarding half of the recording ad callback.
 * Plays the recording when the ad is done or fails.
 */
public final class RecordingAdDismissListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final model.CallRecord record;
    public final RecordingListAdapter adapter;

    public RecordingAdDismissListener(RecordingListAdapter adapter, model.CallRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    /**
     * Dismissal and failure to show both call playRecording, so the recording plays along either path.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
      adapter.playRecording(record);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        adapter.playRecording(record);
    }

    /**
     * Clearing the shared interstitial lets the next null check load a new one.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        admanager.AdManager.interstitialAd = null;
    }
}
