/*
 * Dispatches a click by kind: 0 goes back from the pattern-lock screen, 1 sends a star tone during
 * a call, and 2 types 3 on the dialer. Every other kind opens a share chooser with a plain-text
 * invitation carrying the app's store link, built from its own package name.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltanor.callrecorder.autocallrecord.activity.PatternLockActivity1;
import com.eltaria.dialer.phone.activities.CallingActivity;


import app.contacts.ContactsFragment;
import app.contacts.ToolsFragment;
import kotlin.text.StringsKt;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Intent shareIntent;
        switch (this.kind) {
            default:
                ToolsFragment toolsFragment = (ToolsFragment)this.target;

                shareIntent = new Intent(Intent.ACTION_SEND);
                // The package name comes from the running context, so the link follows whichever
                // application id is installed.
                String storeLink = "https://play.google.com/store/apps/details?id="
                        + toolsFragment.requireContext().getPackageName();

                shareIntent.setType("text/plain");
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Phone");
                // trimIndent drops the blank first and last lines and the 25 shared leading
                // spaces, so the extra reads as the invitation sentence, a blank line, then the
                // store link.
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        StringsKt.trimIndent("\n                         Install Intuitive and easy-to-use phone app to block unwanted calls and enjoy fully featured phone calling experience:" +
                                "\n\n" +
                                "                         "
                                + Uri.parse(storeLink) +
                                "\n" +
                                "                         "));
                toolsFragment.startActivity(Intent.createChooser(shareIntent, "Phone"));
                break;
            case 2:
                ContactsFragment contactsFragment = (ContactsFragment)this.target;
                contactsFragment.insertDigit(view, "3");
                break;
            case 1:
                CallingActivity callingActivity = (CallingActivity)this.target;
                // Passes a single character rather than a string, unlike the dialer branches.
                callingActivity.sendDtmfKey('*');
                break;
            case 0:
                PatternLockActivity1 patternActivity = (PatternLockActivity1)this.target;
                patternActivity.onBackPressed();
        }
    }
}
