/*
 * Robolectric tests that drive CallActionReceiver with PHONE_STATE broadcasts and with the actions
 * of the notifications it posts, on the phone set up by CallScreenTest.setUpPhone. phoneState
 * sends one broadcast and tap fires one notification action. Each then calls CallScreenTest.idle
 * before the assertions run. Ringing and missed-call notifications share id 1, so each one
 * replaces the one before.
 */
package com.eltaria.dialer.phone;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static com.eltaria.dialer.phone.CallScreenTest.telecom;
import static com.eltaria.dialer.phone.CallScreenTest.telecomCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.eltaria.dialer.phone.activities.CallingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** D12-D13: CallActionReceiver on PHONE_STATE and on the call notifications' actions. */
@RunWith(RobolectricTestRunner.class)
public class CallBroadcastsTest {
    Application app;
    NotificationManager notifications;

    @Before
    public void setUp() {
        app = CallScreenTest.setUpPhone();
        notifications = app.getSystemService(NotificationManager.class);
    }

    /** PHONE_STATE as the system broadcasts it. */
    static void phoneState(Application app, String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        // The incoming number is added only when given; the IDLE and OFFHOOK sends pass null and
        // carry none.
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        CallScreenTest.idle();
    }

    /** The user taps the notification's action with this title. */
    private void tap(Notification notification, String title) throws Exception {
        for (Notification.Action action : notification.actions) {
            // action.title is a CharSequence, hence contentEquals. Every matching action is sent,
            // and a title with no match sends nothing without failing.
            if (title.contentEquals(action.title)) action.actionIntent.send();
        }
        CallScreenTest.idle();
    }

    @Test
    public void unansweredCallIsNotifiedAsMissedAndCalledBack() throws Exception {
        shadowOf(app).grantPermissions(READ_PHONE_STATE, CALL_PHONE);
        TelecomManager telecomManager = app.getSystemService(TelecomManager.class);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName(app, "Sim"), "1");
        // A default outgoing account lets the call-back action place its call.
        shadowOf(telecomManager).setDefaultOutgoingPhoneAccount("tel", sim);

        phoneState(app, TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        // Ringing straight to idle, with no off-hook in between, counts as a missed call.
        phoneState(app, TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals("Missed Call", ShadowToast.getTextOfLatestToast());
        // The missed notification appears later than the toast, so two seconds of looper time pass
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Notification missed = shadowOf(notifications).getNotification(1);
        assertEquals("Alice (5550100)", missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        tap(missed, "Call back");
        // The call-back goes out through TelecomManager as a tel: URI of the number that rang.
        assertEquals(Uri.parse("tel:5550100"), shadowOf(telecomManager).getOnlyOutgoingCall().address);
    }

    @Test
    public void callWaitingIsToldOnlyWhenRingingFollowsOffHook() {
        phoneState(app, TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // Two off-hook broadcasts in a row show no toast.
        phoneState(app, TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertEquals(0, ShadowToast.shownToastCount());
        // Ringing while already off hook is treated as a waiting call.
        phoneState(app, TelephonyManager.EXTRA_STATE_RINGING, "5550199");
        assertEquals("New Call In Waiting", ShadowToast.getTextOfLatestToast());
        phoneState(app, TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(app, TelephonyManager.EXTRA_STATE_IDLE, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The waiting call went off hook before idle, so no missed call is reported.
        assertFalse(ShadowToast.showedToast("Missed Call"));
        assertNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void callNotificationActionsAnswerDeclineAndDismiss() throws Exception {
        CallScreenTest.bindCallService();
        telecomCall(true, "1", Call.STATE_RINGING, "5550199", Call.Details.DIRECTION_INCOMING);
        // A ringing call here starts no activity; it is shown only as a notification.
        assertNull(shadowOf(app).getNextStartedActivity());
        Notification ringing = shadowOf(notifications).getNotification(1);
        assertEquals("Incoming call", ringing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        tap(ringing, "Decline");
        // The newest entry of CallScreenTest.telecom is the decline of call 1.
        assertEquals("rejectCall [1, false, null]", telecom.get(telecom.size() - 1));
        telecomCall(false, "1", Call.STATE_DISCONNECTED, "5550199", Call.Details.DIRECTION_INCOMING);

        telecomCall(true, "2", Call.STATE_RINGING, "5550100", Call.Details.DIRECTION_INCOMING);
        tap(shadowOf(notifications).getNotification(1), "Answer");
        // Answer opens CallingActivity and answers call 2.
        assertEquals(CallingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("answerCall [2, 0]", telecom.get(telecom.size() - 1));
        telecomCall(false, "2", Call.STATE_DISCONNECTED, "5550100", Call.Details.DIRECTION_INCOMING);

        // An empty incoming number still gives a missed call, shown as Unknown, and calling it
        // back fails with a toast.
        phoneState(app, TelephonyManager.EXTRA_STATE_RINGING, "");
        phoneState(app, TelephonyManager.EXTRA_STATE_IDLE, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Notification missed = shadowOf(notifications).getNotification(1);
        assertEquals("Unknown", missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        tap(missed, "Call back");
        assertTrue(ShadowToast.showedToast("Failed to Callback"));

        phoneState(app, TelephonyManager.EXTRA_STATE_RINGING, "5550199");
        phoneState(app, TelephonyManager.EXTRA_STATE_IDLE, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Dismiss cancels the missed-call notification.
        tap(shadowOf(notifications).getNotification(1), "Dismiss");
        assertNull(shadowOf(notifications).getNotification(1));
    }
}
