/*
 * Handles two clicks chosen by integer action. Action 0 closes a dialog and, only if the app is
 * not yet exempt, opens the system request to ignore battery optimizations for it. Any other
 * action plays a call recording from the list, gated by the static AdManager.adClickCount cycle
 * shared with ItemClickListener.
 */
package app.listeners;

import android.provider.Settings;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callrecorder.ui.RecordingListAdapter;
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import model.CallRecord;
import admanager.AdManager;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    public PermissionClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DrawerActivity drawerActivity = (DrawerActivity) target;
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                Intent intent = new Intent();
                String packageName = drawerActivity.getPackageName();
                // When the app is already exempt, the click only dismisses the dialog and no
                // settings screen opens.
                if (!((PowerManager) drawerActivity.getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(packageName)) {
                    // This action prompts for one package, which is why the data Uri is "package:"
                    // followed by the app's own name.
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    drawerActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                RecordingListAdapter recordingListAdapter = (RecordingListAdapter) target;
                CallRecord callRecord = (CallRecord) payload;
                // Every third click shows the loaded interstitial; the second click starts loading one.
                if (admanager.AdManager.adClickCount >= 3) {
                    if (AdManager.interstitialAd != null) {
                        InterstitialAd interstitialAd = AdManager.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(recordingListAdapter.activity);
                        }
                        InterstitialAd currentAd = AdManager.interstitialAd;
                        if (currentAd != null) {
                            // On the ad path this click does not start playback; the record is
                            // handed to RecordingAdListener with the ad's full-screen events.
                            currentAd.setFullScreenContentCallback(new app.callrecorder.ui.RecordingAdListener(recordingListAdapter, callRecord));
                        }
                    } else {
                        recordingListAdapter.playRecording(callRecord);
                    }
                    // Reset to 1, so the next two clicks play directly and the one after is the ad
                    // click again; a count of 5 still counts as an ad click because the test is >=
                    // 3.
                    admanager.AdManager.adClickCount = 1;
                    return;
                } else {
                    recordingListAdapter.playRecording(callRecord);
                    if (admanager.AdManager.adClickCount == 2) {
                        // Loads only when no ad is held, so a ready ad is kept for the next ad
                        // click.
                        if (AdManager.interstitialAd == null) {
                            AdManager.loadAd(recordingListAdapter.context, admanager.AdManager.interstitialAdUnitId);
                        }
                    }
                    admanager.AdManager.adClickCount++;
                    return;
                }
        }
    }
}
