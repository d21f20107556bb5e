/*
 * Tests MainActivity's dial pad against Robolectric's TelecomManager shadow. sim registers enabled
 * call-provider accounts, openPad starts the activity and opens the pad, and calls are read back
 * as outgoing-call records. setUp resets static state that outlives each test's application and
 * grants the phone permissions the call path needs. Tests cover key entry, choosing a SIM and
 * remembering it per number in AppPreferences.SpeedDialPrefs, ACTION_CALL and ACTION_DIAL from
 * other apps, speed-dial long presses on both dial pads, and the three pager pages. openPad is
 * static and also used by DialerSettingsTest.
 */
package com.eltaria.dialer.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.contacts.ContactsFragment;
import app.contacts.HistoryFragment;
import app.contacts.ToolsFragment;
import databinding.DialPadBinding;

/** Issue 4 (jobs D4, D5, D6): the main screen's dial pad, its call button, calls from other apps, speed dial, pages. */
@RunWith(RobolectricTestRunner.class)
public class DialPadTest {
    /**
     * Instance fields, so every test reads the application and TelecomManager of its own fresh
     * environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
    private final ShadowTelecomManager shadowTelecom = shadowOf(telecom);

    @Before
    public void setUp() {
        AppPreferences.preferences = null; // the cache of the previous test's application
        // These statics live in the JVM across tests, so each is set to the same value before
        // every test.
        MainActivity.reviewPromptCount = 1;
        MainActivity.Companion.setSearchActive(false);
        // Both permissions are granted up front so calls go through telecom rather than asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    static MainActivity start(Intent intent) {
        // setup drives the activity to resumed, and the idle runs what start-up posted to the main
        // looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The main screen with its dial pad opened by the dial button. */
    static DialPadBinding openPad() {
        MainActivity activity = start(new Intent());
        activity.getBinding().dialButton.performClick();
        // Advances the clock 250 ms so delayed work posted by the dial button has run before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        assertEquals(View.VISIBLE, activity.getBinding().dialpad.getRoot().getVisibility());
        return activity.getBinding().dialpad;
    }

    private PhoneAccountHandle sim(String id, String label) {
        // The handle's component is named "sim" inside the app's package; the id distinguishes the
        // accounts.
        PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName(app, "sim"), id);
        // The call-provider capability and the empty tel: address make this an account able to
        // place calls; enabling it makes it count as listed.
        telecom.registerPhoneAccount(PhoneAccount.builder(handle, label).setAddress(Uri.parse("tel:"))
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowTelecom.enablePhoneAccount(handle, true);
        return handle;
    }

    private static void tap(View... keys) {
        for (View key : keys) key.performClick();
    }

    private List<String> calledNumbers() {
        List<String> numbers = new ArrayList<>();
        for (ShadowTelecomManager.OutgoingCallRecord call : shadowTelecom.getAllOutgoingCalls()) {
            // The scheme-specific part drops "tel:", so tel:555002 is recorded as "555002".
            numbers.add(call.address.getSchemeSpecificPart());
        }
        return numbers;
    }

    @Test
    public void eachKeyEntersItsCharacterAndBackspaceDeletesTheLast() {
        DialPadBinding pad = openPad();
        // A long press on zero enters '+', which is why the expected text begins with it.
        pad.zero.performLongClick();
        tap(pad.one, pad.two, pad.three, pad.four, pad.five, pad.six, pad.seven, pad.eight, pad.nine,
                pad.zero, pad.asterisk, pad.hash);
        assertEquals("+1234567890*#", pad.edtPhoneNumber.getText().toString());
        tap(pad.delete);
        assertEquals("+1234567890*", pad.edtPhoneNumber.getText().toString());
        // Backspace's long press clears the whole field.
        pad.delete.performLongClick();
        assertEquals("", pad.edtPhoneNumber.getText().toString());
    }

    @Test
    public void callButtonWithOneSimPlacesTheCallThroughTelecom() {
        PhoneAccountHandle only = sim("1", "SIM 1");
        // One SIM set as the tel default, so the call goes out at once with no choice dialog.
        shadowTelecom.setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, only);
        DialPadBinding pad = openPad();
        tap(pad.five, pad.five, pad.five, pad.call);
        ShadowTelecomManager.OutgoingCallRecord call = shadowTelecom.getOnlyOutgoingCall();
        assertEquals("tel:555", call.address.toString());
        // The chosen account travels in the call's extras under EXTRA_PHONE_ACCOUNT_HANDLE.
        assertEquals(only, call.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }

    @Test
    public void twoSimsOfferTheChoiceAndATickedChoiceIsRemembered() {
        sim("1", "SIM 1");
        PhoneAccountHandle second = sim("2", "SIM 2");
        DialPadBinding pad = openPad();
        // Two enabled SIMs and no default, so calling shows the SIM choice dialog.
        tap(pad.seven, pad.seven, pad.call);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        ((CheckBox) choice.findViewById(R.id.saveCustomSimChkBox)).setChecked(true);
        tap(choice.findViewById(R.id.sim2));
        assertEquals(second, shadowTelecom.getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        // Stored under "remember_sim_" plus the number; the value is the label with its space
        // percent-encoded, "SIM 2" to "SIM%202".
        assertEquals("SIM%202", AppPreferences.SpeedDialPrefs.getPreferences().getString("remember_sim_77", null));

        tap(pad.call); // the same number again: no choice, the remembered SIM
        // The latest dialog is still the earlier one, so no new choice was shown.
        assertEquals(choice, ShadowDialog.getLatestDialog());
        assertEquals(2, shadowTelecom.getAllOutgoingCalls().size());
        assertEquals(second, shadowTelecom.getLastOutgoingCall().extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }

    @Test
    public void withNoSimListedARememberedNumberIsCalledAndAnotherShowsThePicker() {
        // A choice is remembered for 77 although no SIM is registered in this test.
        AppPreferences.SpeedDialPrefs.getPreferences().edit().putString("remember_sim_77", "SIM%202").apply();
        DialPadBinding pad = openPad();
        tap(pad.seven, pad.seven, pad.call);
        // The remembered number is still called.
        assertEquals("tel:77", shadowTelecom.getOnlyOutgoingCall().address.toString());
        tap(pad.eight, pad.call);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The unremembered number 8 shows the picker and adds no call.
        assertEquals(1, shadowTelecom.getAllOutgoingCalls().size());
    }

    @Test
    public void actionCallFromAnotherAppIsPlacedWhenDefaultDialer() {
        shadowTelecom.setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, sim("1", "SIM 1"));
        RoleManager roles = app.getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
        // Holding the dialer role is what lets an ACTION_CALL from another app be placed.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        MainActivity activity = start(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100")));
        assertEquals("tel:5550100", shadowTelecom.getOnlyOutgoingCall().address.toString());
        // The activity finishes once it has handled the call intent.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void actionCallWhenNotDefaultDialerOnlyToastsAndActionDialFillsTheNumber() {
        shadowTelecom.setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, sim("1", "SIM 1"));
        MainActivity refused = start(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100")));
        assertEquals("Phone isn't the Default Dialer", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        // Without the role, the call intent only raises the toast and finishes the activity.
        assertTrue(shadowTelecom.getAllOutgoingCalls().isEmpty());

        MainActivity dial = start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550111")));
        // ACTION_DIAL puts the number into the field and calls nothing.
        assertEquals("5550111", dial.getBinding().dialpad.edtPhoneNumber.getText().toString());
        assertTrue(shadowTelecom.getAllOutgoingCalls().isEmpty());
    }

    @Test
    public void longPressOfKeysTwoToNineCallsTheirOwnSlotOnBothDialPads() {
        shadowTelecom.setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, sim("1", "SIM 1"));
        for (int slot = 2; slot <= 9; slot++) {
            // Each slot 2 to 9 gets its flag and a number ending in its own digit.
            AppPreferences.SpeedDialPrefs.getPreferences().edit().putBoolean("IsSpeedDialNumberSetAt" + slot, true)
                    .putString("SpeedDialNumberAt" + slot, "55500" + slot).apply();
        }
        DialPadBinding main = openPad();
        // ViewPager2 tags the fragments it adds "f" plus the item id, so "f1" is the contacts
        // page.
        ContactsFragment contacts = (ContactsFragment) MainActivity.Companion.getInstance()
                .getSupportFragmentManager().findFragmentByTag("f1");
        for (DialPadBinding pad : new DialPadBinding[] {main, contacts.binding.dialPad}) {
            for (View key : new View[] {pad.two, pad.three, pad.four, pad.five, pad.six, pad.seven, pad.eight, pad.nine}) {
                key.performLongClick();
            }
        }
        List<String> slots = List.of("555002", "555003", "555004", "555005", "555006", "555007", "555008", "555009");
        List<String> expected = new ArrayList<>(slots);
        // The expected list is the eight numbers twice: the main pad in key order, then the
        // contacts pad.
        expected.addAll(slots);
        assertEquals(expected, calledNumbers());
    }

    @Test
    public void longPressOfAnUnsetSlotCallsNothing() {
        shadowTelecom.setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, sim("1", "SIM 1"));
        // A number stored without its IsSpeedDialNumberSetAt5 flag leaves the slot unset.
        AppPreferences.SpeedDialPrefs.getPreferences().edit().putString("SpeedDialNumberAt5", "555005").apply();
        openPad().five.performLongClick();
        assertTrue(shadowTelecom.getAllOutgoingCalls().isEmpty());
    }

    @Test
    public void eachOfTheThreePagesOpens() {
        // The isHistory extra opens the activity on page 0.
        MainActivity activity = start(new Intent().putExtra("isHistory", true));
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        Class<?>[] pages = {HistoryFragment.class, ContactsFragment.class, ToolsFragment.class};
        for (int page = 0; page < 3; page++) {
            activity.getBinding().viewPager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Each page must be the expected fragment class and must be resumed after the jump.
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
            assertTrue(pages[page].isInstance(shown));
            assertTrue(shown.isResumed());
        }
        // The loop ends on the third page, where the dial button is hidden.
        assertEquals(View.GONE, activity.getBinding().dialButton.getVisibility());
    }
}
