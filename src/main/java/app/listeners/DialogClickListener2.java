/*
 * Dispatches a click by integer action on a target typed only as a context-menu listener, so each
 * branch casts it to the screen it needs. Action 0 and both paths of action 1 open a contact or
 * ignore-list screen for a result. Action 1 also switches the recording mode to the ignore list in
 * both RecorderPrefs and the four radio buttons of SettingActivity. Action 2 dismisses a dialog, 3
 * leaves onboarding for the default-dialer check, and any other value types a 9 on the keypad.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.peltanor.callrecorder.autocallrecord.activity.IgnoreListActivity;
import com.peltanor.callrecorder.autocallrecord.activity.SettingActivity;
import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;
import com.eltaria.dialer.phone.activities.OnBoardingScreensActivity;

import app.contacts.ContactsFragment;
import utils.RecorderPrefs;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;
    /**
     * Activities, dialogs and fragments all implement this interface, which is why one field can
     * hold each action's target.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogClickListener2(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                IgnoreListActivity ignoreListActivity = (IgnoreListActivity) target;
                // Request code 6 marks this contact pick in the ignore-list activity's result
                // handling.
                ignoreListActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 6);
                return;
            case 1:
                SettingActivity settingActivity = (SettingActivity) target;
                // ignoreRadioState flips between 0 and 1 on each click; both paths end with only
                // the ignore option on and the ignore list opened, but only the 0 path makes the
                // other radios clickable.
                if (settingActivity.ignoreRadioState == 0) {
                    // Remember the mode that was active before switching to the ignore list.
                    if (RecorderPrefs.isRecordAll(settingActivity)) {
                        RecorderPrefs.setRecordMode(settingActivity, "all");
                    } else if (RecorderPrefs.isRecordSelected(settingActivity)) {
                        RecorderPrefs.setRecordMode(settingActivity, "sel");
                    } else {
                        RecorderPrefs.setRecordMode(settingActivity, "unk");
                    }
                    settingActivity.startActivityForResult(new Intent(settingActivity, IgnoreListActivity.class), 2);
                    settingActivity.allCallsRadio.setClickable(true);
                    settingActivity.selectedCallsRadio.setClickable(true);
                    settingActivity.unknownContactRadio.setClickable(true);
                    // Must come after the setRecordMode step, which reads these flags; clearing
                    // them first would always save "unk". Example: with record-all on, "all" is
                    // saved, then every flag but ignored becomes false.
                    RecorderPrefs.setRecordAll(settingActivity, Boolean.FALSE);
                    RecorderPrefs.setRecordSelected(settingActivity, Boolean.FALSE);
                    RecorderPrefs.setRecordIgnored(settingActivity, Boolean.TRUE);
                    RecorderPrefs.setRecordUnknown(settingActivity, Boolean.FALSE);
                    settingActivity.allCallsRadio.setChecked(false);
                    settingActivity.selectedCallsRadio.setChecked(false);
                    settingActivity.unknownContactRadio.setChecked(false);
                    settingActivity.ignoreContactRadio.setChecked(true);
                    settingActivity.ignoreRadioState = 1;
                    return;
                }
                // Same mode capture as the first path, done before the flags below are cleared.
                if (RecorderPrefs.isRecordAll(settingActivity)) {
                    RecorderPrefs.setRecordMode(settingActivity, "all");
                } else if (RecorderPrefs.isRecordSelected(settingActivity)) {
                    RecorderPrefs.setRecordMode(settingActivity, "sel");
                } else {
                    RecorderPrefs.setRecordMode(settingActivity, "unk");
                }
                // Resets the toggle so the next click takes the first path again.
                settingActivity.ignoreRadioState = 0;
                settingActivity.ignoreContactRadio.setChecked(true);
                settingActivity.allCallsRadio.setChecked(false);
                settingActivity.selectedCallsRadio.setChecked(false);
                settingActivity.unknownContactRadio.setChecked(false);
                RecorderPrefs.setRecordAll(settingActivity, Boolean.FALSE);
                RecorderPrefs.setRecordSelected(settingActivity, Boolean.FALSE);
                RecorderPrefs.setRecordIgnored(settingActivity, Boolean.TRUE);
                RecorderPrefs.setRecordUnknown(settingActivity, Boolean.FALSE);
                // Request code 2 identifies the ignore-list screen's result in SettingActivity.
                settingActivity.startActivityForResult(new Intent(settingActivity, IgnoreListActivity.class), 2);
                return;
            case 2:
                ((Dialog) target).dismiss();
                return;
            case 3:
                OnBoardingScreensActivity onBoardingScreensActivity = (OnBoardingScreensActivity) target;
                onBoardingScreensActivity.startActivity(new Intent(onBoardingScreensActivity, CheckDefaultDialerActivity.class));
                // Finishing onboarding keeps Back on the dialer check screen from returning to it.
                onBoardingScreensActivity.finish();
                return;
            default:
                ContactsFragment contactsFragment = (ContactsFragment) target;
                contactsFragment.insertDigit(view, "9");
                return;
        }
    }
}
