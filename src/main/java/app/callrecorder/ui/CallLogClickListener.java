package app.callrecorder.ui;

import android.view.View;


import admanager.AdManager;
import model.CallLogEntry;

public final class CallLogClickListener implements View.OnClickListener {
    public final RecordingAdapter adapter;
    public final CallLogEntry entry;

    // Every third click shows the interstitial ad before opening the recording
    @Override
    public final void onClick(View view) {
        RecordingAdapter self = adapter;
        // Counter cycle: at 1 and 2 the recording opens directly and the count increments, with an
        // ad requested at 2. At 3 or more the click goes to the loaded ad and the count resets to 1.
        if (admanager.AdManager.adClickCount >= 3) {
            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.show(self.activity);
                AdManager.interstitialAd.setFullScreenContentCallback(new PlayAdCallback(self, entry));
            } else {
                // With no ad loaded, the recording opens directly and the counter still resets.
                self.openRecording(entry);
            }
            admanager.AdManager.adClickCount = 1;
        } else {
            self.openRecording(entry);
            if (admanager.AdManager.adClickCount == 2&& AdManager.interstitialAd== null){
                AdManager.loadAd(self.context, admanager.AdManager.interstitialAdUnitId);
            }
            admanager.AdManager.adClickCount++;
        }
    }

    public CallLogClickListener(RecordingAdapter adapter, CallLogEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }
}
