package app.callrecorder.ui;

/**
 * Just the forwarding half of the recording ad callback.
 * Plays the recording when the ad is done or fails.
 */
public final class RecordingAdDismissListener extends androidx.fragment.app.b0_2 {
    public final model.CallRecord record;
    public final RecordingListAdapter adapter;

    public RecordingAdDismissListener(RecordingListAdapter adapter, model.CallRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    /**
     * n() and r() both call playRecording, so the recording plays along either path.
     */
    @Override
    public final void n() {
      adapter.playRecording(record);
    }

    @Override
    public final void r(r4.a_2 error) {
        adapter.playRecording(record);
    }

    /**
     * Clearing the shared interstitial lets the next null check load a new one.
     */
    @Override
    public final void s() {
        admanager.AdManager.interstitialAd = null;
    }
}
