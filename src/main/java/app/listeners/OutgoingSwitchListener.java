/*
 * Keeps the settings screen's recording switches consistent when the outgoing switch flips. It
 * saves the outgoing choice through RecorderPrefs. When neither incoming nor outgoing is left on,
 * it also turns off the all-calls switch and its preference.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.peltanor.callrecorder.autocallrecord.activity.SettingActivity;

import utils.RecorderPrefs;

/**
 * Reacts to the outgoing switch. It reads the switch state directly and ignores the passed flag.
 */
public final class OutgoingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public OutgoingSwitchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingActivity settingActivity = this.activity;
        if (settingActivity.outgoingSwitch.isChecked()) {
            RecorderPrefs.setRecordOutgoing(settingActivity, Boolean.TRUE);
            // Turning outgoing on makes the incoming switch clickable again.
            settingActivity.incomingSwitch.setClickable(true);
            return;
        }
        // Example: turning outgoing off while incoming is on saves false and stops here. With
        // incoming off too, allCallsSwitch and the record-calls preference are both set to false.
        RecorderPrefs.setRecordOutgoing(settingActivity, Boolean.FALSE);
        // While incoming is still on, the overall recording switch stays as it is.
        if (settingActivity.incomingSwitch.isChecked()) {
            return;
        }
        // With both call types off, recording is switched off as well.
        settingActivity.allCallsSwitch.setChecked(false);
        RecorderPrefs.setRecordCalls(settingActivity, Boolean.FALSE);
    }
}
