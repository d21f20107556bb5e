/*
 * Dispatches a view click to one of several screens, chosen by the kind fixed at construction.
 * Target must be the matching activity or fragment, because each branch casts it and a mismatch
 * throws ClassCastException. Kinds 0 and 1 go back, kind 2 types a dialer digit, and every other
 * kind opens the developer's store listing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1;
import com.peltanor.callrecorder.autocallrecord.activity.SelectedListActivity;

import app.contacts.ContactsFragment;
import app.contacts.ToolsFragment;

public final class MoreAppsClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; any value other than 0, 1 or 2 takes the store-listing branch.
     */
    public final int kind;
    public final Object target;

    public MoreAppsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.kind) {
            case 1:
                SelectedListActivity selectedListActivity = (SelectedListActivity) this.target;
                selectedListActivity.onBackPressed();
                break;
            case 0:
                PinLockViewActivity1 pinActivity = (PinLockViewActivity1) this.target;
                pinActivity.onBackPressed();
                break;
            case 2:
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                // Passes the clicked view along with the digit, so kind 2 always enters 4.
                contactsFragment.insertDigit(view, "4");
                break;
            // Builds a VIEW intent for the developer listing and hands it to startActivity.
            default:
                ToolsFragment toolsFragment = (ToolsFragment) this.target;
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                toolsFragment.startActivity(intent);
                break;
        }
    }
}
