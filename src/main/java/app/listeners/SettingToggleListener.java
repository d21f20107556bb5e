/*
 * Handles three clicks by integer action: selecting the unknown-contacts recording mode in
 * SettingActivity, closing the main drawer and opening the developer's store page, and typing 0 on
 * the contacts keypad for any other action. The settings branch keeps RecorderPrefs and the four
 * mode radios in step so that only the unknown-contacts option is on.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltanor.callrecorder.autocallrecord.activity.SettingActivity;
import com.eltaria.dialer.phone.activities.MainActivity;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import app.contacts.ContactsFragment;
import databinding.ActivityDrawerBinding;
import utils.RecorderPrefs;

public final class SettingToggleListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SettingToggleListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) target;
                // unknownRadioState flips between 0 and 1 on each click; both paths leave only
                // unknown-contacts on in prefs and radios, but only the 0 path makes the other
                // three radios clickable.
                if (settingActivity.unknownRadioState == 0) {
                    settingActivity.allCallsRadio.setClickable(true);
                    settingActivity.selectedCallsRadio.setClickable(true);
                    settingActivity.ignoreContactRadio.setClickable(true);
                    // Clearing the other three flags keeps at most one mode stored as on.
                    RecorderPrefs.setRecordAll(settingActivity, Boolean.FALSE);
                    RecorderPrefs.setRecordSelected(settingActivity, Boolean.FALSE);
                    RecorderPrefs.setRecordIgnored(settingActivity, Boolean.FALSE);
                    RecorderPrefs.setRecordUnknown(settingActivity, Boolean.TRUE);
                    settingActivity.allCallsRadio.setChecked(false);
                    settingActivity.selectedCallsRadio.setChecked(false);
                    settingActivity.ignoreContactRadio.setChecked(false);
                    settingActivity.unknownContactRadio.setChecked(true);
                    settingActivity.unknownRadioState = 1;
                    return;
                }
                // Resets the toggle so the next click takes the first path again.
                settingActivity.unknownRadioState = 0;
                settingActivity.unknownContactRadio.setChecked(true);
                RecorderPrefs.setRecordAll(settingActivity, Boolean.FALSE);
                RecorderPrefs.setRecordSelected(settingActivity, Boolean.FALSE);
                RecorderPrefs.setRecordIgnored(settingActivity, Boolean.FALSE);
                RecorderPrefs.setRecordUnknown(settingActivity, Boolean.TRUE);
                settingActivity.allCallsRadio.setChecked(false);
                settingActivity.selectedCallsRadio.setChecked(false);
                settingActivity.ignoreContactRadio.setChecked(false);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                ActivityDrawerBinding activityDrawerBinding = mainActivity.navBinding;
                ((DuoDrawerLayout) activityDrawerBinding.drawerLayout).closeDrawer();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                mainActivity.startActivity(intent);
                return;
            default:
                ContactsFragment contactsFragment = (ContactsFragment) target;
                contactsFragment.insertDigit(view, "0");
                return;
        }
    }
}
