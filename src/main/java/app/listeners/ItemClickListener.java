/*
 * Dispatches a list or dialog click by integer action, casting the stored target and payload to
 * the pair that action expects. Action 0 leaves the splash dialog through an interstitial or a
 * delayed open of the recorder. Action 1 plays a call recording behind a click counter, action 2
 * opens a row's popup menu, and any other action dials a call-log entry's number.
 * AdManager.adClickCount and AdManager.interstitialAd are static and also driven by
 * PermissionClickListener, so clicks in either list advance the same cycle.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltanor.callrecorder.autocallrecord.activity.SplashActivity;
import com.peltanor.callrecorder.autocallrecord.activity.SplashAdCallback;

import adapters.CallLogAdapter;
import app.callrecorder.ui.CallRecordAdapter;
import app.callrecorder.ui.RecordingAdCallbackB;
import app.callrecorder.ui.RecordingAdapter;
import model.CallLogEntry;
import com.eltaria.dialer.phone.utils.PhoneUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import model.CallRecord2;
import admanager.AdManager;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    public ItemClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) target;
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                InterstitialAd interstitialAd = splashActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(splashActivity);
                    // SplashAdCallback receives the ad's full-screen events along with the
                    // activity and dialog; no recorder open is scheduled on this path.
                    splashActivity.interstitialAd.setFullScreenContentCallback(new SplashAdCallback(splashActivity, dialog));
                    return;
                }
                dialog.dismiss();
                // Without an ad, the recorder opens after a fixed 2000 ms delay, posted on the
                // looper of the thread handling the click.
                new Handler().postDelayed(splashActivity::openRecorder, 2000L);
                return;
            case 1:
                CallRecordAdapter callRecordAdapter = (CallRecordAdapter) target;
                CallRecord2 record = (CallRecord2) payload;
                // Every third click shows the loaded interstitial; the second click starts loading one.
                if (admanager.AdManager.adClickCount >= 3) {
                    if (AdManager.interstitialAd != null) {
                        InterstitialAd shownAd = AdManager.interstitialAd;
                        if (shownAd != null) {
                            shownAd.show(callRecordAdapter.activity);
                        }
                        InterstitialAd currentAd = AdManager.interstitialAd;
                        if (currentAd != null) {
                            currentAd.setFullScreenContentCallback(new RecordingAdCallbackB(callRecordAdapter, record));
                        }
                    } else {
                        // With no ad ready, the third click still plays the recording.
                        callRecordAdapter.startPlayback(record);
                    }
                    // Reset to 1, so a trace from 1 runs: 1 plays and becomes 2, 2 plays, loads if
                    // none is held and becomes 3, 3 is the ad click.
                    admanager.AdManager.adClickCount = 1;
                    return;
                } else {
                    callRecordAdapter.startPlayback(record);
                    if (admanager.AdManager.adClickCount == 2) {
                        if (AdManager.interstitialAd == null) {
                            AdManager.loadAd(callRecordAdapter.context, admanager.AdManager.interstitialAdUnitId);
                        }
                    }
                    admanager.AdManager.adClickCount++;
                    return;
                }
            case 2:
                RecordingAdapter recordingAdapter = (RecordingAdapter) target;
                RecordingAdapter.RecordViewHolder recordViewHolder = (RecordingAdapter.RecordViewHolder) payload;
                // The position is read at click time, so it follows rows that moved since binding;
                // it can be NO_POSITION (-1) while the row is being removed.
                recordingAdapter.showPopupMenu(view, recordViewHolder.getAdapterPosition());
                return;
            default:
                CallLogAdapter callLogAdapter = (CallLogAdapter) target;
                CallLogEntry callLogEntry = (CallLogEntry) payload;
                PhoneUtils.callNumber(callLogAdapter.context, callLogEntry.number);
                return;
        }
    }
}
