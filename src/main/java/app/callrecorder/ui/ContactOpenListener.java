/*
 * Click handler with two behaviours chosen by kind; the types of first and second depend on kind.
 * Kind 0 treats first as a RecordingAdapter and second as a CallLogEntry, and uses the shared ad
 * click count. Any other kind treats first as a CallLogEntry and second as a CallLogAdapter, and
 * opens the call's contact in the system contacts viewer.
 */
package app.callrecorder.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;


import adapters.CallLogAdapter;
import admanager.AdManager;
import model.CallLogEntry;

public final class ContactOpenListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                RecordingAdapter self = (RecordingAdapter) first;
                CallLogEntry entry = (CallLogEntry) second;
                // Count cycle: at 1 the recording opens and the count becomes 2; at 2 it opens, an
                // ad is requested if none is loaded, and the count becomes 3; at 3 a loaded ad is
                // shown and the count resets to 1, so every third click meets an ad.
                if (admanager.AdManager.adClickCount >= 3) {
                    if (AdManager.interstitialAd != null) {
                        AdManager.interstitialAd.show(self.activity);
                        AdManager.interstitialAd.setFullScreenContentCallback(new PlayAdFallbackCallback(self, entry));
                    } else {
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
                return;
            }
            default: {
                CallLogEntry callLog = (CallLogEntry) first;
                CallLogAdapter adapter = (CallLogAdapter) second;
                Integer contactId = callLog.contactId;
                // With no contact id nothing happens. Otherwise the id is appended to the contacts
                // content URI (id 42 gives …/contacts/42) and opened with ACTION_VIEW.
                if (contactId != null) {
                    Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId.toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    adapter.context.startActivity(intent);
                }
                return;
            }
        }
    }

    /**
     * Arguments come in the order first, kind, second. The objects passed must match the types the
     * kind expects, or the casts in onClick throw.
     */
    public ContactOpenListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
