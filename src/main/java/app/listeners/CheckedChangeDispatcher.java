package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.peltanor.callrecorder.autocallrecord.activity.SettingActivity;

import prefs.Prefs;

/**
 * Action 0 mirrors the outgoing-switch listener for the incoming switch.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.action;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) callback;
                if (settingActivity.prefIncomingCallsSwitch.isChecked()) {
                    Prefs.setRecordIncoming(settingActivity, Boolean.TRUE);
                    // Turning incoming on makes the outgoing switch clickable again.
                    settingActivity.prefsOutgoingCallsSwitch.setClickable(true);
                    return;
                }
                Prefs.setRecordIncoming(settingActivity, Boolean.FALSE);
                if (settingActivity.prefsOutgoingCallsSwitch.isChecked()) {
                    return;
                }
                // With both call types off, recording is switched off as well.
                settingActivity.prefsAllCallsSwitch.setChecked(false);
                Prefs.setRecordCalls(settingActivity, Boolean.FALSE);
                return;
        }
    }
}
