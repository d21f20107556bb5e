/*
 * Serves three unrelated click actions through one listener, chosen by the action code, with
 * target and extra left untyped and cast inside each branch. Action 0 plays a recording, possibly
 * behind an interstitial ad; action 1 switches a MainActivity's search to first-name sorting and
 * closes a dialog; any other code opens a contact's details. The play path reads and updates
 * AdManager's static click counter and cached ad, the same state that RecordingAdapter's
 * constructor reads.
 */
package app.callrecorder.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import admanager.AdManager;
import model.CallRecord;

public class MultiClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Action 0 expects a RecordingListAdapter, action 1 a MainActivity, and any other code a
     * contact id String; a mismatch throws ClassCastException on click, not at construction.
     */
    public final Object target;
    /**
     * Paired with target: a CallRecord for 0, an AlertDialog for 1, and a Context otherwise.
     */
    public final Object extra;

    public MultiClickListener(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                RecordingListAdapter recordingListAdapter = (RecordingListAdapter) target;
                CallRecord callRecord = (CallRecord) extra;
                // When adClickCount is 3 or more, a cached interstitial is shown and playback waits for its
                // dismiss listener. With none cached, playback runs at once. Either way adClickCount resets
                // to 1. Starting from 1, the first two clicks play directly and the third reaches
                // this branch.
                if (admanager.AdManager.adClickCount >= 3) {
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = AdManager.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(recordingListAdapter.activity);
                        AdManager.interstitialAd.setFullScreenContentCallback(new RecordingAdDismissListener(recordingListAdapter, callRecord));
                    } else {
                        recordingListAdapter.playRecording(callRecord);
                    }
                    admanager.AdManager.adClickCount = 1;
                } else {
                    recordingListAdapter.playRecording(callRecord);
                    // A load starts when adClickCount is 2, one click before the branch that shows the ad.
                    if (admanager.AdManager.adClickCount == 2 && AdManager.interstitialAd == null) {
                        AdManager.loadAd(recordingListAdapter.context, admanager.AdManager.interstitialAdUnitId);
                    }
                    admanager.AdManager.adClickCount++;
                }
                break;
            case 1:
                MainActivity activity = (MainActivity) target;
                AlertDialog dialog = (AlertDialog) extra;
                MainActivity.SearchListener searchListener = activity.searchListener;
                // With no search listener registered, only the dialog closes.
                if (searchListener != null) {
                    searchListener.onSortOrderChanged("FirstName");
                }
                dialog.dismiss();
                break;

            default:
                String contactId = (String) target;
                Context context = (Context) extra;
                // The id is appended as a path segment, so id "42" gives the contacts content URI
                // ending in /42.
                Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
                Intent intent = new Intent(Intent.ACTION_VIEW, contactUri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    PhoneUtils.showToast(context, "Unable to open contact details");
                }
                break;
        }
    }
}
