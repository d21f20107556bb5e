/*
 * Tests the in-call flow by playing Telecom's side. bindCallService binds CallService and installs
 * a proxy IInCallAdapter that logs every request the app makes into telecom. telecomCall pushes
 * ParcelableCall adds and updates through the service's binder. The app reacts by starting
 * CallingActivity, which startedScreen builds from the recorded intent, and tests click its
 * controls and check both the logged requests and the screen. setUpPhone, idle and await are
 * shared with CallRecordingTest, and setUpPhone resets every static the app keeps so tests in one
 * process don't see each other's calls.
 */
package com.eltaria.dialer.phone;

import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.view.View;
import android.widget.ImageView;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.services.CallService;
import com.eltaria.dialer.phone.services.MyCallScreeningService;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.CallManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdFlags;
import databinding.ActivityCallingBinding;

/** D9-D11: calls handed to CallService as Telecom hands them, and the call screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /** What the app asked Telecom to do: "method [args]" per request. */
    static final List<String> telecom = new ArrayList<>();
    /**
     * Set by bindCallService. telecomCall needs it, so bindCallService must run first.
     */
    static IInCallService binder;

    /** The one contact the phone knows: Alice, 5550100 (PhoneLookup). */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            // Only 5550100 resolves, to one display name. Every other number gets an empty cursor,
            // which makes the caller unknown.
            if ("5550100".equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{"Alice"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A fresh phone: contacts, no calls, no state left by an earlier test in the process. */
    static Application setUpPhone() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered under ContactsContract.AUTHORITY, so PhoneLookup queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(READ_CONTACTS);
        AppPreferences.preferences = null;
        // Statics outlive each test's Application, so the call lists, listeners, current, ringing
        // and service references, caller names, ad flags and the screened number are all cleared
        // here.
        CallManager.calls.clear();
        CallManager.listeners.clear();
        CallManager.currentCall = CallManager.call = CallManager.ringingCall = null;
        CallManager.inCallService = null;
        CallingActivity.callerNames.clear();
        CallingActivity.callerCount = 0;
        MainActivity.Companion.setInstance(null);
        AdFlags.lastState = 0;
        AdFlags.isIncoming = AdFlags.isStarted = false;
        MyCallScreeningService.lastNumber = null;
        telecom.clear();
        // WorkManager as its manifest initializer starts it, once per app (the process outlives a test's app).
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(app, new Configuration.Builder().build());
        return app;
    }

    /** Telecom binds CallService and gives it an adapter that records the app's requests. */
    static CallService bindCallService() throws Exception {
        CallService service = Robolectric.buildService(CallService.class).create().get();
        // Binding with the InCallService interface action returns the binder that Telecom would
        // drive.
        binder = (IInCallService) service.onBind(new Intent(InCallService.SERVICE_INTERFACE));
        binder.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, m, args) -> {
                    // Object methods such as toString and equals go to the list, so the proxy
                    // behaves as an ordinary object. Every other call is logged with its
                    // arguments; answering id '1' with video state 0, for example, logs
                    // 'answerCall [1, 0]'.
                    if (m.getDeclaringClass() == Object.class) return m.invoke(telecom, args);
                    telecom.add(m.getName() + " " + Arrays.toString(args));
                    return null;
                }));
        // Runs what setInCallAdapter posted to the main looper.
        idle();
        return service;
    }

    /** Telecom adds a call, or updates it when the id is known. */
    static void telecomCall(boolean add, String id, int state, String number, int direction, String... conferenceable) throws Exception {
        // The handle is a tel URI of number. Child ids start empty, and the varargs become
        // conferenceable ids, so passing '2' for call 1 marks the two calls as mergeable.
        ParcelableCall call = new ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
                .setHandle(Uri.fromParts("tel", number, null)).setCallDirection(direction)
                .setChildCallIds(new ArrayList<>()).setConferenceableCallIds(Arrays.asList(conferenceable))
                .createParcelableCall();
        // Uses addCall for a new id and updateCall for a known one. The idle afterwards delivers
        // the change to the app's callbacks.
        if (add) binder.addCall(call); else binder.updateCall(call);
        idle();
    }

    static void idle() {
        // Runs only what is due now, without moving the clock; timed work needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (contact lookups on IO) finish and the main thread take its results. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of a 10 ms real sleep, about 5 s, each followed by idle so
        // results posted from background threads run. The final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    Application app;
    CallService service;

    @Before
    public void setUp() throws Exception {
        app = setUpPhone();
        service = bindCallService();
    }

    /** The activity that CallService started, as Android starts it. */
    private CallingActivity startedScreen() {
        // CallService's start intent is recorded but not launched, so the screen is built here
        // from that same intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CallingActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CallingActivity> controller = Robolectric.buildActivity(CallingActivity.class, intent);
        return controller.setup().get();
    }

    private static void click(View view) {
        // checkedPerformClick throws when the view is not shown or not enabled, so each click also
        // checks that the control was usable.
        assertTrue(shadowOf(view).checkedPerformClick());
        idle();
    }

    private static int icon(ImageView view) {
        // Returns the resource the drawable was inflated from, which tells which on or off icon a
        // toggle shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void incomingCallShowsTheScreenWithTheNameAndIsAnsweredAndEnded() throws Exception {
        // With the full-screen preference saved, a ringing call with id 1 from the known number
        // opens the screen.
        app.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("IsDisplayIncomingCallsOnFullScreen", true).commit();
        telecomCall(true, "1", Call.STATE_RINGING, "5550100", Call.Details.DIRECTION_INCOMING);

        CallingActivity screen = startedScreen();
        ActivityCallingBinding b = screen.binding;
        // The name arrives from a lookup off the main thread, so the test polls instead of
        // asserting after idle.
        await(() -> "Alice".contentEquals(b.callerName.getText()));
        assertEquals("5550100", b.callerNumber.getText().toString());

        click(b.accept);
        assertEquals("answerCall [1, 0]", telecom.get(telecom.size() - 1));
        // The answer request alone changes nothing; the test then plays Telecom reporting the call
        // active, which hides accept.
        telecomCall(false, "1", Call.STATE_ACTIVE, "5550100", Call.Details.DIRECTION_INCOMING);
        assertEquals(View.GONE, b.accept.getVisibility());
        assertTrue(b.hold.isEnabled());

        click(b.reject);
        assertEquals("disconnectCall [1]", telecom.get(telecom.size() - 1));
        assertTrue(screen.isFinishing());
        // The disconnected update empties CallManager.calls and leaves no notification with id 1.
        telecomCall(false, "1", Call.STATE_DISCONNECTED, "5550100", Call.Details.DIRECTION_INCOMING);
        assertTrue(CallManager.calls.isEmpty());
        assertNull(shadowOf(service.getSystemService(android.app.NotificationManager.class)).getNotification(1));
    }

    @Test
    public void inCallControlsReachTheCallAndTheAudio() throws Exception {
        telecomCall(true, "1", Call.STATE_DIALING, "5550199", Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = startedScreen();
        ActivityCallingBinding b = screen.binding;
        telecomCall(false, "1", Call.STATE_ACTIVE, "5550199", Call.Details.DIRECTION_OUTGOING);
        AudioManager audio = app.getSystemService(AudioManager.class);

        click(b.hold);
        assertEquals("holdCall [1]", telecom.get(telecom.size() - 1));
        assertEquals(R.drawable.ic_hold_on, icon(b.hold));

        click(b.microphone);
        assertTrue(telecom.contains("mute [true]"));
        assertTrue(audio.isMicrophoneMute());
        assertEquals(R.drawable.ic_mute_on, icon(b.microphone));

        click(b.speaker);
        // 8 is the speaker route of CallAudioState, and null is the Bluetooth address argument.
        assertTrue(telecom.contains("setAudioRoute [8, null]"));
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(R.drawable.ic_speaker_on, icon(b.speaker));

        click(b.keypad);
        // Advances the looper 300 ms so delayed work from opening the keypad runs before a key is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        click(b.dialPad.speakerButton);
        // This click plays digit 5 on call 1.
        assertEquals("playDtmfTone [1, 5]", telecom.get(telecom.size() - 1));
        // Once 200 ms of looper time pass, the tone stops by itself and stopDtmfTone is logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("stopDtmfTone [1]", telecom.get(telecom.size() - 1));
        assertEquals("5", b.dialPad.dialPadEditText.getText().toString());

        click(b.addCall);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondCallWaitsIsAnsweredSwappedAndMerged() throws Exception {
        telecomCall(true, "1", Call.STATE_DIALING, "5550100", Call.Details.DIRECTION_OUTGOING);
        CallingActivity screen = startedScreen();
        ActivityCallingBinding b = screen.binding;
        telecomCall(false, "1", Call.STATE_ACTIVE, "5550100", Call.Details.DIRECTION_OUTGOING);
        await(() -> "Alice".contentEquals(b.callerName.getText()));

        telecomCall(true, "2", Call.STATE_RINGING, "5550199", Call.Details.DIRECTION_INCOMING);
        await(() -> b.newIncomingCallLayout.layout.getVisibility() == View.VISIBLE);
        assertEquals("5550199", b.newIncomingCallLayout.newCallerName.getText().toString());

        click(b.newIncomingCallLayout.accept);
        assertEquals("answerCall [2, 0]", telecom.get(telecom.size() - 1));
        // Playing Telecom: call 1 goes on hold and call 2 becomes active, each listing the other
        // as conferenceable. The hold bar then shows call 1's contact name.
        telecomCall(false, "1", Call.STATE_HOLDING, "5550100", Call.Details.DIRECTION_OUTGOING, "2");
        telecomCall(false, "2", Call.STATE_ACTIVE, "5550199", Call.Details.DIRECTION_INCOMING, "1");
        assertEquals(View.VISIBLE, b.holdLayout.getVisibility());
        assertEquals("Alice", b.onHoldCallerName.getText().toString());

        click(b.swapCalls);
        // Swap asks Telecom to unhold the held call 1.
        assertEquals("unholdCall [1]", telecom.get(telecom.size() - 1));

        click(b.mergeCalls);
        // Merge asks conference for the active call 2 with call 1.
        assertEquals("conference [2, 1]", telecom.get(telecom.size() - 1));
    }

    /** Both calls up: the screen shows secondTime, and time again once one of the two ends. */
    @Test
    public void endingOneOfTwoCallsShowsTheTimerAgain() throws Exception {
        // Call 1 is added already active, and call 2 is answered on top of it; these updates carry
        // no conferenceable ids.
        telecomCall(true, "1", Call.STATE_ACTIVE, "5550100", Call.Details.DIRECTION_OUTGOING);
        ActivityCallingBinding b = startedScreen().binding;
        await(() -> "Alice".contentEquals(b.callerName.getText()));
        telecomCall(true, "2", Call.STATE_RINGING, "5550199", Call.Details.DIRECTION_INCOMING);
        await(() -> b.newIncomingCallLayout.layout.getVisibility() == View.VISIBLE);
        click(b.newIncomingCallLayout.accept);
        telecomCall(false, "1", Call.STATE_HOLDING, "5550100", Call.Details.DIRECTION_OUTGOING);
        telecomCall(false, "2", Call.STATE_ACTIVE, "5550199", Call.Details.DIRECTION_INCOMING);
        assertEquals(View.VISIBLE, b.secondTime.getVisibility());

        click(b.reject);
        // With call 2 active, reject disconnects it and leaves call 1, whose timer shows again.
        assertEquals("disconnectCall [2]", telecom.get(telecom.size() - 1));
        assertEquals(View.VISIBLE, b.time.getVisibility());
    }

    @Test
    public void rejectingAWaitingCallLeavesTheTimerRunning() throws Exception {
        telecomCall(true, "1", Call.STATE_DIALING, "5550100", Call.Details.DIRECTION_OUTGOING);
        ActivityCallingBinding b = startedScreen().binding;
        // Five seconds pass before the call goes active, so a timer restarted after the rejection
        // would get a different base.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        telecomCall(false, "1", Call.STATE_ACTIVE, "5550100", Call.Details.DIRECTION_OUTGOING);
        await(() -> "Alice".contentEquals(b.callerName.getText()));
        long base = b.time.getBase();
        telecomCall(true, "2", Call.STATE_RINGING, "5550199", Call.Details.DIRECTION_INCOMING);
        await(() -> b.newIncomingCallLayout.layout.getVisibility() == View.VISIBLE);

        click(b.newIncomingCallLayout.reject);
        // Rejecting waiting call 2 sends rejectCall with no message and null text, and the active
        // call's timer base must stay as it was.
        assertEquals("rejectCall [2, false, null]", telecom.get(telecom.size() - 1));
        assertEquals(base, b.time.getBase());
    }
}
