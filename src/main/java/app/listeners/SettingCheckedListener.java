package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import prefs.Prefs;

public final class SettingCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final com.peltanor.callrecorder.autocallrecord.activity.SettingActivity activity;

    public SettingCheckedListener(com.peltanor.callrecorder.autocallrecord.activity.SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean z) {
        Boolean flag;

        // Reads the all-calls switch itself, not the z argument, so the result follows that switch
        // whichever button fired.
        if (activity.prefsAllCallsSwitch.isChecked()) {
            flag = Boolean.TRUE;
            Prefs.setRecordCalls(activity, flag);
            // Outgoing and incoming mirror the all-calls switch: checked and clickable when it is
            // on, unchecked and locked when it is off. Preferences are written to match.
            activity.prefsOutgoingCallsSwitch.setChecked(true);
            activity.prefIncomingCallsSwitch.setChecked(true);
            activity.prefsOutgoingCallsSwitch.setClickable(true);
            activity.prefIncomingCallsSwitch.setClickable(true);
            Prefs.setRecordOutgoing(activity, flag);
            Prefs.setRecordIncoming(activity, flag);
            // The listeners are attached after setChecked, so the new ones never see these
            // programmatic changes. Each time the switch is turned on, a fresh pair replaces the
            // old listeners.
            activity.prefsOutgoingCallsSwitch.setOnCheckedChangeListener(new SettingCheckedListener2(activity));
            activity.prefIncomingCallsSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(activity, 0));
        } else {
            flag = Boolean.FALSE;
            Prefs.setRecordCalls(activity, flag);
            activity.prefsOutgoingCallsSwitch.setChecked(false);
            activity.prefIncomingCallsSwitch.setChecked(false);
            activity.prefsOutgoingCallsSwitch.setClickable(false);
            activity.prefIncomingCallsSwitch.setClickable(false);
            Prefs.setRecordOutgoing(activity, flag);
            Prefs.setRecordIncoming(activity, flag);
        }

        ViewPager pager = DrawerActivity.pager;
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
