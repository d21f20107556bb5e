/*
 * A single click listener whose action is chosen by the kind given at construction, with target
 * cast to the type that kind expects: SettingActivity for 0, Dialog for 1, ViewPager for 2,
 * ContactsFragment for 3 and any Fragment otherwise. A kind paired with the wrong target type
 * throws ClassCastException only when the view is clicked. Kind 0 switches recording to all calls,
 * 1 dismisses the dialog, 2 turns the pager to its second page, 3 passes the digit "7" to the
 * fragment, and every other kind opens a web page.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peltanor.callrecorder.autocallrecord.activity.SettingActivity;

import app.contacts.ContactsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls through to the browser branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                SettingActivity activity = (SettingActivity) target;
                // pendingCountW works as a toggle: 0 takes the first branch and becomes 1, any
                // other value takes the second and goes back to 0. Both branches store the same
                // four preferences and leave only allCallsRadio checked. Only the first branch
                // also makes the other three radios clickable. Example: starting from 0, a first
                // click sets 1 and enables the radios, and a second click resets it to 0.
                int count = activity.pendingCountW;
                if (count == 0) {
                    activity.selectedCallsRadio.setClickable(true);
                    activity.ignoreContactRadio.setClickable(true);
                    activity.unknownContactRadio.setClickable(true);
                    utils.RecorderPrefs.setRecordAll(activity, Boolean.TRUE);
                    utils.RecorderPrefs.setRecordSelected(activity, Boolean.FALSE);
                    utils.RecorderPrefs.setRecordIgnored(activity, Boolean.FALSE);
                    utils.RecorderPrefs.setRecordUnknown(activity, Boolean.FALSE);
                    activity.selectedCallsRadio.setChecked(false);
                    activity.ignoreContactRadio.setChecked(false);
                    activity.unknownContactRadio.setChecked(false);
                    activity.allCallsRadio.setChecked(true);
                    activity.pendingCountW = 1;
                } else {
                    activity.pendingCountW = 0;
                    utils.RecorderPrefs.setRecordAll(activity, Boolean.TRUE);
                    utils.RecorderPrefs.setRecordSelected(activity, Boolean.FALSE);
                    utils.RecorderPrefs.setRecordIgnored(activity, Boolean.FALSE);
                    utils.RecorderPrefs.setRecordUnknown(activity, Boolean.FALSE);
                    activity.allCallsRadio.setChecked(true);
                    activity.selectedCallsRadio.setChecked(false);
                    activity.ignoreContactRadio.setChecked(false);
                    activity.unknownContactRadio.setChecked(false);
                }
                break;
            case 1:
                ((Dialog) target).dismiss();
                break;
            case 2:
                ViewPager viewPager = (ViewPager) target;
                // Fails at once when no pager was supplied, instead of later inside
                // setCurrentItem.
                Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
                // ViewPager pages are zero-based, so index 1 is the second page.
                viewPager.setCurrentItem(1);
                break;
            case 3: {
                ContactsFragment fragment = (ContactsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // insertDigit receives the clicked view, so it must not be null.
                Intrinsics.checkNotNull(view);
                fragment.insertDigit(view, "7");
                break;
            }
            default: {
                // Opens the web page in a browser, if one is available.
                Fragment fragment = (Fragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // ACTION_VIEW with a web URI lets the system choose an app that can display it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://site.example/"));
                // When no installed app handles the intent, startActivity throws
                // ActivityNotFoundException, a RuntimeException, which the catch below handles.
                try {
                    fragment.startActivity(intent);
                } catch (RuntimeException e) {
                    // A short toast; the click is otherwise ignored.
                    Toast.makeText(fragment.requireContext(), "No browser found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
