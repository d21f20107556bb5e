/*
 * Robolectric tests walk the recorder's lock flows: the splash, the lock chooser (LockerActivity),
 * PIN setup, unlock and change, and the same for patterns. Screens are chained by hand: started()
 * asserts which activity a screen launched, and next() builds that activity from the launch intent
 * as the system would. The PIN is kept in "MyPreferences" under "pin_code" with a "pinlocker"
 * flag, and the pattern is kept in the Paper book under "pattern_code". Each test sets a code
 * first, so that openRecorder's splash leads to the matching lock screen. The Paper book is
 * destroyed first so that no earlier pattern carries over.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.eltaria.dialer.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.paperdb.Paper;

/** R10 PIN lock, R11 pattern lock, R12 the recorder splash that opens the recorder behind its lock. */
@RunWith(RobolectricTestRunner.class)
public class RecorderLockTest {
    /**
     * This is Robolectric's application; the tests change its shared preferences and its package
     * manager's installer record.
     */
    final Application app = RuntimeEnvironment.getApplication();

    static void idle(long millis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)); }

    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the screen started, as Android starts it. */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    static void click(View view) {
        // checkedPerformClick fails when the view is not shown or not enabled, so a hidden or
        // disabled button cannot pass as tapped.
        assertTrue(shadowOf(view).checkedPerformClick());
    }

    static View withText(View view, String text) {
        // The search is depth-first and returns the first match in child order, or null when
        // nothing matches. contentEquals compares CharSequences, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the digits on the PIN pad, then lets the screen's delayed steps run. */
    static void type(Activity activity, String pin) {
        View pad = activity.findViewById(R.id.pin_lock_view);
        // Each digit key is found by its label on the pad. After the last digit, 2 s of clock time
        // lets the screen's delayed checks and transitions run.
        for (char digit : pin.toCharArray()) click(withText(pad, String.valueOf(digit)));
        idle(2000);
    }

    /** Drags a finger over the dots (row * 3 + column) of the pattern view. */
    static void draw(Activity activity, int id, int... dots) {
        PatternLockView view = activity.findViewById(id);
        // Advancing 50 ms lets the view get laid out. The width check guards against a zero size,
        // which would collapse every touch point onto 0,0.
        idle(50);
        assertTrue(view.getWidth() > 0);
        for (int i = 0; i < dots.length; i++) {
            // Dots are numbered row by row in a 3×3 grid. A dot's centre is at (2k+1)/6 of the
            // size, with k = dot % 3 across and dot / 3 down. For example, dot 5 is column 2 and
            // row 1, so x is 5/6 of the width and y is half the height.
            float x = view.getWidth() * (dots[i] % 3 * 2 + 1) / 6f;
            float y = view.getHeight() * (dots[i] / 3 * 2 + 1) / 6f;
            // The first point is a DOWN and later points are MOVEs. An UP at the last point ends
            // the gesture. Event times count up with i.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, x, y, 0));
            if (i == dots.length - 1) view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle(100);
    }

    /** Opens the recorder as its notification does; returns the screen the splash leads to. */
    Activity openRecorder(Class<? extends Activity> expected) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing 3 s lets the splash's delayed hand-off start the next screen.
        idle(3000);
        return next(splash, expected);
    }

    Activity lockChooser(String choice) {
        Activity locker = Robolectric.buildActivity(LockerActivity.class).setup().get();
        // The chooser button is found by its label. "PIN" leads to PinLockViewActivity1, and any
        // other choice leads to PatternLockActivity1.
        click(withText(locker.getWindow().getDecorView(), choice));
        return next(locker, choice.equals("PIN") ? PinLockViewActivity1.class : PatternLockActivity1.class);
    }

    @Test public void splashChecksInstallerThenOpensTheLockChooser() {
        // With an installer recorded, the splash is expected to show a dialog instead of moving
        // on. Its accept button opens the app's store listing and its close button finishes the
        // splash.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.accept));
        Intent listing = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.peltanor.callrecorder.autocallrecord", listing.getDataString());
        click(dialog.findViewById(R.id.close));
        assertTrue(splash.isFinishing());

        // With no installer recorded, the splash is expected to set its title and open the lock
        // chooser after its delay.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), null);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView title = splash.findViewById(R.id.title);
        idle(3000);
        assertEquals("Auto Call Recorder", title.getText().toString());
        started(splash, LockerActivity.class);
    }

    @Test public void pinIsSetThenAskedForThenChanged() {
        Activity pin = lockChooser("PIN");
        // The first entry only prompts for re-entry. A matching second entry stores the PIN, sets
        // the flag and opens the drawer.
        type(pin, "1234");
        assertEquals("Re Enter your PIN", ((TextView) pin.findViewById(R.id.tv)).getText().toString());
        type(pin, "1234");
        started(pin, DrawerActivity.class);
        assertEquals("1234", app.getSharedPreferences("MyPreferences", 0).getString("pin_code", null));
        assertTrue(app.getSharedPreferences("pinlocker", 0).getBoolean("pinlocker", false));

        // Once a PIN is stored, the splash leads to the unlock screen. A wrong PIN gives a toast
        // and starts nothing.
        Activity lock = openRecorder(PinLockViewActivity1.class);
        type(lock, "1111");
        assertEquals("Password Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lock).getNextStartedActivity());
        type(lock, "1234");
        started(lock, DrawerActivity.class);

        // The settings screen reflects the stored PIN with a checked switch. Tapping it opens the
        // change screen, which returns to SettingActivity after a matching pair.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.pinLockButton.isChecked());
        click(settings.pinLockButton);
        Activity change = next(settings, PinLockViewActivity2.class);
        type(change, "5678");
        type(change, "5678");
        started(change, SettingActivity.class);
        assertEquals("5678", app.getSharedPreferences("MyPreferences", 0).getString("pin_code", null));
    }

    @Test public void patternIsSetThenAskedForThenChanged() {
        // Paper must be initialised before book() is used. destroy() clears any pattern stored
        // earlier in the run.
        Paper.init(app);
        Paper.book().destroy();
        Activity pattern = lockChooser("Pattern");
        // The pattern is stored as the dot indexes in drawing order, so dots 0, 1, 2, 5 become
        // "0125".
        draw(pattern, R.id.patter_lock_view, 0, 1, 2, 5);
        assertEquals("Draw Again", ShadowToast.getTextOfLatestToast());
        draw(pattern, R.id.patter_lock_view, 0, 1, 2, 5);
        started(pattern, DrawerActivity.class);
        assertEquals("0125", Paper.book().read("pattern_code"));

        Activity lock = openRecorder(PatternLockActivity1.class);
        // Dots 0, 3, 6 differ from the stored pattern, so the toast reports failure and no screen
        // starts.
        draw(lock, R.id.patter_unlock_view, 0, 3, 6);
        assertEquals("Auth Failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lock).getNextStartedActivity());
        draw(lock, R.id.patter_unlock_view, 0, 1, 2, 5);
        assertEquals("Auth Successful", ShadowToast.getTextOfLatestToast());
        started(lock, DrawerActivity.class);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.patternLockButton.isChecked());
        click(settings.patternLockButton);
        Activity change = next(settings, PatternLockActivity2.class);
        // The change screen stores the new pattern "678" after two equal drawings, and it goes on
        // to the drawer rather than back to settings.
        draw(change, R.id.patter_lock_view, 6, 7, 8);
        draw(change, R.id.patter_lock_view, 6, 7, 8);
        started(change, DrawerActivity.class);
        assertEquals("678", Paper.book().read("pattern_code"));
    }

    @Test public void mismatchedConfirmationsAreRefused() {
        Activity pin = lockChooser("PIN");
        type(pin, "1234");
        // A mismatch gives a toast, starts nothing and leaves the flag unset. Re-entering the
        // first PIN then succeeds, so the first entry is still the one being matched.
        type(pin, "9999");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("pinlocker", 0).getBoolean("pinlocker", false));
        type(pin, "1234");
        started(pin, DrawerActivity.class);

        Paper.init(app);
        Paper.book().destroy();
        Activity pattern = lockChooser("Pattern");
        // A mismatched pattern stores nothing. Drawing the first pattern again is expected to
        // confirm it and store "048".
        draw(pattern, R.id.patter_lock_view, 0, 4, 8);
        draw(pattern, R.id.patter_lock_view, 2, 4, 6);
        assertEquals("Not Match, Draw Again", ShadowToast.getTextOfLatestToast());
        assertNull(Paper.book().read("pattern_code"));
        draw(pattern, R.id.patter_lock_view, 0, 4, 8);
        started(pattern, DrawerActivity.class);
        assertEquals("048", Paper.book().read("pattern_code"));
    }
}
