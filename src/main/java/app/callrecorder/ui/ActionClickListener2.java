/*
 * Handles clicks for three unrelated screens through one listener, chosen by actionType: 0 plays a
 * call record and, depending on a click counter kept in AdManager, may show an interstitial first;
 * 1 opens a recording row's popup menu; any other value stores a contact number in the speed dial
 * slot picked in ManageSpeedDialActivity. The click counters are static and shared with other
 * classes, so their values carry over between listeners and screens.
 */
package app.callrecorder.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.ManageSpeedDialActivity;
import com.eltaria.dialer.phone.activities.SpeedDialAdCallback;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import java.util.Objects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.AdHelper;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int actionType;
    /**
     * target and argument are cast per branch: CallRecordAdapter with model.CallRecord2 for 0,
     * RecordingAdapter with its RecordViewHolder for 1, and ManageSpeedDialActivity with a String
     * number otherwise; a mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    public final Object argument;

    public ActionClickListener2(Object target, int actionType, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                CallRecordAdapter adapter = (CallRecordAdapter) target;
                model.CallRecord2 record = (model.CallRecord2) argument;
                // AdManager.adClickCount counts plays. Starting from 1: play and go to 2; play, preload, go to 3;
                // then show the ad and reset to 1. If the ad is shown, playback is not started
                // here.
                if (admanager.AdManager.adClickCount >= 3) {
                    // With no ad loaded the play starts at once, and the counter still resets to 1
                    // below, so the next ad chance is again three clicks away.
                    if (admanager.AdManager.interstitialAd != null) {
                        admanager.AdManager.interstitialAd
                                .show(adapter.activity);
                        admanager.AdManager.interstitialAd.setFullScreenContentCallback(
                                new RecordingAdCallbackA(adapter, record)
                        );
                    } else {
                        adapter.startPlayback(record);
                    }
                    admanager.AdManager.adClickCount = 1;
                } else {
                    // Not enough clicks yet - play directly and preload
                    // an ad when the counter is at 2
                    adapter.startPlayback(record);
                    // Loading at count 2 lets an ad be ready when the next click reaches 3; no
                    // load starts if an ad is already held.
                    if (admanager.AdManager.adClickCount == 2
                            && admanager.AdManager.interstitialAd == null) {
                        admanager.AdManager.loadAd(adapter.context, admanager.AdManager.interstitialAdUnitId);

                    }
                    admanager.AdManager.adClickCount++;
                }
                break;
            case 1:
                RecordingAdapter recordingAdapter = (RecordingAdapter) target;
                RecyclerView.ViewHolder holder = (RecordingAdapter.RecordViewHolder) argument;
                // getAdapterPosition is read at click time, so the menu targets the row's current
                // index rather than the one it was bound at.
                recordingAdapter.showPopupMenu(view, holder.getAdapterPosition());
                break;
            default:
                final ManageSpeedDialActivity activity = (ManageSpeedDialActivity) target;
                String contactNumber = (String) argument;
                // Without a chosen slot the click does nothing.
                if (activity.selectedSlot != null) {
                    // Look for this number among speed dial slots 2-9
                    boolean numberExists = false;
                    int duplicateSlot = 0;
                    // The first hit stops the loop, so duplicateSlot is the lowest slot holding
                    // this number; Objects.equals also treats a null stored value as equal to a
                    // null contactNumber.
                    for (int i = 2; i < 10; i++) {
                        if (Objects.equals(AppPreferences.SpeedDialPrefs.getSpeedDialNumber(i), contactNumber)) {
                            numberExists = true;
                            duplicateSlot = i;
                            break;
                        }
                    }
                    if (!numberExists) {
                        // Save the selected number to this speed dial slot
                        AppPreferences.SpeedDialPrefs.setSpeedDialNumber(activity.selectedSlot, contactNumber);
                        AppPreferences.SpeedDialPrefs.setSpeedDialNumberSet(activity.selectedSlot, true);

                        // Same three-step scheme as case 0 but on MainActivity.reviewPromptCount
                        // and ads.AdHolder: at 3 or more the ad is shown if loaded, otherwise the
                        // dialog closes and the activity restarts; the count returns to 1 either
                        // way.
                        if (MainActivity.reviewPromptCount >= 3) {
                            InterstitialAd adObj = ads.AdHolder.interstitialAd;
                            if (adObj != null) {
                                adObj.show(activity);
                                InterstitialAd currentAd = ads.AdHolder.interstitialAd;
                                if (currentAd != null) {
                                    currentAd.setFullScreenContentCallback(new SpeedDialAdCallback(activity));
                                }
                            } else {
                                activity.contactsListDialog.dismiss();
                                PhoneUtils.restartActivity(activity);
                            }
                            MainActivity.reviewPromptCount = 1;
                        } else {
                            activity.contactsListDialog.dismiss();
                            PhoneUtils.restartActivity(activity);
                            // At count 2 with no ad held, a load starts with the main interstitial
                            // unit id so one can be ready at 3; ads.AdLoadCallback receives the
                            // outcome.
                            if (MainActivity.reviewPromptCount == 2 && ads.AdHolder.interstitialAd == null) {
                                String adUnitId = AdHelper.admobMainInterstitialAdId;
                                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                InterstitialAd.load(
                                        activity,
                                        adUnitId,
                                        requestBuilder.build(),
                                        new ads.AdLoadCallback()
                                );
                            }
                            MainActivity.reviewPromptCount++;
                        }
                    } else {
                        // A duplicate leaves the preferences untouched; the toast ends with the
                        // slot number found by the scan, for example "already assigned at 4".
                        activity.contactsListDialog.dismiss();
                        PhoneUtils.showActivityToast(activity, "This contact number is already assigned at " + duplicateSlot);
                    }
                }

                break;
        }
    }
}
