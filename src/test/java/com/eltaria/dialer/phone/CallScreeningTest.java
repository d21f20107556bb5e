package com.eltaria.dialer.phone;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.telecom.CallScreeningService.CallResponse;
import android.telephony.PhoneNumberUtils;

import com.eltaria.dialer.phone.services.MyCallScreeningService;
import com.eltaria.dialer.phone.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowCallScreeningService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D14: the call-screening service rejects blocked numbers and, when asked to, unknown callers. */
@RunWith(RobolectricTestRunner.class)
public class CallScreeningTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MyCallScreeningService service;

    @Before
    public void setUp() {
        AppPreferences.preferences = null;
        BlockedAreaRows.install("com.android.blockednumber");
        block(app, "555 0100");
        block(app, "+1 800*");
        defaultDialer(app, true);
        service = Robolectric.setupService(MyCallScreeningService.class);
    }

    /** Blocks a number as the app's blockNumber does: the typed number and its normalised form. */
    static void block(Application app, String number) {
        ContentValues v = new ContentValues();
        v.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        v.put(BlockedNumbers.COLUMN_E164_NUMBER, PhoneNumberUtils.normalizeNumber(number));
        app.getContentResolver().insert(BlockedNumbers.CONTENT_URI, v);
    }

    static void defaultDialer(Application app, boolean held) {
        RoleManager roles = app.getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
        if (held) shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        else shadowOf(roles).removeHeldRole(RoleManager.ROLE_DIALER);
    }

    /** Screens a call from number; "rejected" when disallowed, rejected, kept out of the log and unnotified. */
    private String screen(String number) {
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null)).build());
        ShadowCallScreeningService shadow = Shadow.extract(service);
        CallResponse r = shadow.getLastRespondToCallInput().get().getCallResponse();
        String flags = "" + r.getDisallowCall() + r.getRejectCall() + r.getSkipCallLog() + r.getSkipNotification();
        return flags.equals("truetruetruetrue") ? "rejected" : flags.equals("falsefalsefalsefalse") ? "allowed" : flags;
    }

    @Test
    public void rejectsBlockedAndWildcardNumbersAllowsOthers() {
        assertEquals("rejected", screen("555-0100"));
        assertEquals("rejected", screen("+1 800 123"));
        assertEquals("allowed", screen("555 0199"));
        assertEquals("555 0199", MyCallScreeningService.lastNumber);
        // Only the default dialer may read the block list: otherwise nothing is blocked.
        defaultDialer(app, false);
        assertEquals("allowed", screen("555-0100"));
    }

    @Test
    public void blockUnknownRejectsCallersWithoutContact() {
        BlockedAreaRows.install("com.android.contacts").contact("Alice", "555 0142");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        app.getSharedPreferences("DialerAppSharedPreferences", 0).edit().putBoolean("BlockUnknownNumbers", true).apply();
        assertEquals("rejected", screen("555 0177"));
        assertEquals("allowed", screen("555-0142"));
        // Without READ_CONTACTS no caller can be known.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        assertEquals("rejected", screen("555 0142"));
    }
}
