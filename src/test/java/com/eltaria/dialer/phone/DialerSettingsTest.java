/*
 * Checks SettingsActivity against the shared preferences file the app uses. Its four switches must
 * show and write their stored values, and its entries must start the right activities. A dial
 * key's touch must play a tone only while the tone switch is on. checked joins the four switch
 * states in a fixed order, so one string comparison covers all of them, and next takes the class
 * name of the next started activity.
 */
package com.eltaria.dialer.phone;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.TextView;

import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import com.eltaria.dialer.phone.activities.ManageSpeedDialActivity;
import com.eltaria.dialer.phone.activities.SettingsActivity;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D16: the dialer settings' switches show and write their preferences; its entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DialerSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesWritePreferencesAndEntriesOpenScreens() {
        // Clears the cached preferences so the activity reads the file written below.
        AppPreferences.preferences = null;
        SharedPreferences prefs = app.getSharedPreferences("DialerAppSharedPreferences", 0);
        // Tone is stored as off, so the first state, "true false false false", shows the switch
        // reflects the file and not a default.
        prefs.edit().putBoolean("ToneEnabled", false).apply();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("true false false false", checked(settings));

        settings.binding.vibrationSwitch.performClick();
        settings.binding.toneSwitch.performClick();
        settings.binding.fullScreenSwitch.performClick();
        settings.binding.blockUnknownSwitch.performClick();
        assertEquals("false true true true", checked(settings));
        // Each getBoolean default differs from the expected value, or tone was stored as the
        // opposite, so any missing write fails the comparison.
        assertEquals("false true true true", prefs.getBoolean("VibrationEnabled", true) + " "
                + prefs.getBoolean("ToneEnabled", true) + " " + prefs.getBoolean("IsDisplayIncomingCallsOnFullScreen", false)
                + " " + prefs.getBoolean("BlockUnknownNumbers", false));

        settings.binding.speedDial.performClick();
        // Every entry is checked by the class name of the activity it started.
        assertEquals(ManageSpeedDialActivity.class.getName(), next());
        settings.binding.blockedNumbers.performClick();
        assertEquals(ManageBlockedNumbersActivity.class.getName(), next());
        settings.binding.callRecorder.performClick();
        assertEquals(DrawerActivity.class.getName(), next());
    }

    /** Issue 10: a dial key's touch plays its DTMF tone until the tone switch is turned off. (Haptics go through
     *  View.performHapticFeedback(int, int), which no Robolectric 4.18.1 shadow records, so vibration is untested.) */
    @Test
    public void keyTouchPlaysToneOnlyWhileToneSwitchIsOn() {
        AppPreferences.preferences = null;
        // Tone is on by default here, so one touch plays one tone.
        assertEquals(1, touchFive());
        // Flipping the tone switch in the settings screen writes the preference that the dial pad
        // reads on its next open.
        Robolectric.setupActivity(SettingsActivity.class).binding.toneSwitch.performClick();
        assertEquals(0, touchFive());
    }

    private int touchFive() {
        // The played-tone record is static, so it is cleared before each count.
        ShadowToneGenerator.reset();
        TextView five = DialPadTest.openPad().five;
        // A down at time 0 and an up at 50 ms, both at (1, 1), make one tap on the key.
        five.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        five.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        return ShadowToneGenerator.getPlayedTones().size();
    }

    private String checked(SettingsActivity s) {
        return s.binding.vibrationSwitch.isChecked() + " " + s.binding.toneSwitch.isChecked() + " "
                + s.binding.fullScreenSwitch.isChecked() + " " + s.binding.blockUnknownSwitch.isChecked();
    }

    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
