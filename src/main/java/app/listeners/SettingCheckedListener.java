/*
 * Keeps the outgoing and incoming switches and their stored preferences in step with the all-calls
 * switch. When it is on, both switches are checked, made clickable and given new listeners, and
 * true is stored for all calls, outgoing and incoming. When it is off, both are unchecked and
 * disabled, and false is stored for the same three preferences.
 */
package app.listeners;



import utils.RecorderPrefs;

public final class SettingCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final com.peltanor.callrecorder.autocallrecord.activity.SettingActivity activity;

    public SettingCheckedListener(com.peltanor.callrecorder.autocallrecord.activity.SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        Boolean flag;

        // Reads the all-calls switch itself, not the isChecked argument, so the result follows that switch
        // whichever button fired.
        if (activity.allCallsSwitch.isChecked()) {
            flag = Boolean.TRUE;
            RecorderPrefs.setRecordCalls(activity, flag);
            // setChecked runs before the new listeners are attached, so any change it reports
            // reaches the listeners already on these switches, not the new ones.
            activity.outgoingSwitch.setChecked(true);
            activity.incomingSwitch.setChecked(true);
            activity.outgoingSwitch.setClickable(true);
            activity.incomingSwitch.setClickable(true);
            RecorderPrefs.setRecordOutgoing(activity, flag);
            RecorderPrefs.setRecordIncoming(activity, flag);
            // A fresh listener object replaces the old one on every pass through this branch.
            activity.outgoingSwitch.setOnCheckedChangeListener(new OutgoingSwitchListener(activity));
            activity.incomingSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(activity, 0));
        } else {
            flag = Boolean.FALSE;
            RecorderPrefs.setRecordCalls(activity, flag);
            // This branch replaces no listeners, so whatever listeners the switches already have
            // receive these unchecks.
            activity.outgoingSwitch.setChecked(false);
            activity.incomingSwitch.setChecked(false);
            activity.outgoingSwitch.setClickable(false);
            activity.incomingSwitch.setClickable(false);
            RecorderPrefs.setRecordOutgoing(activity, flag);
            RecorderPrefs.setRecordIncoming(activity, flag);
        }

        try {
            if (flag) {
                throw null;
            }
            throw null;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
