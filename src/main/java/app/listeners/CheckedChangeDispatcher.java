package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.peltanor.callrecorder.autocallrecord.activity.SettingActivity;
import com.google.android.material.chip.Chip;

import utils.RecorderPrefs;

/**
 * Action 0 mirrors the outgoing-switch listener for the incoming switch. Every other action
 * forwards the change to a Chip.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (action) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) target;
                if (settingActivity.incomingSwitch.isChecked()) {
                    RecorderPrefs.setRecordIncoming(settingActivity, Boolean.TRUE);
                    // Turning incoming on makes the outgoing switch clickable again.
                    settingActivity.outgoingSwitch.setClickable(true);
                    return;
                }
                RecorderPrefs.setRecordIncoming(settingActivity, Boolean.FALSE);
                if (settingActivity.outgoingSwitch.isChecked()) {
                    return;
                }
                // With both call types off, recording is switched off as well.
                settingActivity.allCallsSwitch.setChecked(false);
                RecorderPrefs.setRecordCalls(settingActivity, Boolean.FALSE);
                return;
            /* Branch for library types, never reached from the app; kept out of the build.
            default:
                Chip chip = (Chip) target;
                // The same button and state are passed on unchanged. If no listener is set,
                // nothing happens.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.x;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            */
        }
    }
}
