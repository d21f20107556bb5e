/*
 * Checks call recording end to end. Phone-state broadcasts sent through
 * CallBroadcastsTest.phoneState lead to work tagged BACKUP_WORKER_TAG, and once that work runs,
 * RecorderService is started with the call's state and number. The tests then drive the service by
 * hand through a ServiceController and inspect its private recorder by reflection, the audio
 * settings, and the row written to CallDatabaseHelper's tables. setUp reuses
 * CallScreenTest.setUpPhone, so the fake contacts, a fresh WorkManager and cleared call state
 * apply here too. The works counter means recorderStart must be called once after every call that
 * may record.
 */
package com.eltaria.dialer.phone;

import static android.telephony.TelephonyManager.EXTRA_STATE_IDLE;
import static android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.EXTRA_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaRecorder;

import androidx.work.WorkManager;

import com.eltaria.dialer.phone.services.MyCallScreeningService;
import com.eltaria.dialer.phone.services.RecorderService;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;

import database.CallDatabaseHelper;
import model.ContactItem;
import utils.RecorderPrefs;

/** R1: PHONE_STATE broadcasts start RecorderService, which records the call to its file and row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallRecordingTest.AudioParameters.class)
public class CallRecordingTest {
    /** Takes "key=value" without the trailing ';' that Robolectric demands and Android does not. */
    @Implements(AudioManager.class)
    public static class AudioParameters extends ShadowAudioManager {
        @Implementation
        @Override
        protected void setParameters(String keyValuePairs) {
            // Appends ';' only when it is absent, so a value that already ends in one passes
            // unchanged.
            super.setParameters(keyValuePairs.endsWith(";") ? keyValuePairs : keyValuePairs + ";");
        }
    }

    Application app;
    /**
     * Counts the BACKUP_WORKER_TAG requests already matched to a started service. It is compared
     * with the current count to tell whether a new recording was asked for.
     */
    int works;

    @Before
    public void setUp() {
        app = CallScreenTest.setUpPhone();
    }

    private void phone(String state, String number) {
        CallBroadcastsTest.phoneState(app, state, number);
    }

    /** The recorder start that the receiver handed to WorkManager, once its work ran; null when none was asked. */
    private Intent recorderStart() throws Exception {
        // The future's get blocks until WorkManager has read the list.
        int asked = WorkManager.getInstance(app).getWorkInfosByTag("BACKUP_WORKER_TAG").get().size();
        // If there is no new request since the last check, the call was not recorded, and the
        // method returns at once without waiting for a service.
        if (asked == works) return null;
        works = asked;
        // The work runs on WorkManager's executor, so the service start shows up later and has to
        // be polled for.
        CallScreenTest.await(() -> shadowOf(app).peekNextStartedService() != null);
        // Taking the intent off the queue means each start is matched once.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(RecorderService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** One row of the table for this number: name, number, date, time; waits for the receiver's write. */
    private String[] row(String table, String number) throws Exception {
        // The lambda can only write results into an effectively final holder, hence the array.
        String[] found = new String[4];
        CallScreenTest.await(() -> {
            SQLiteDatabase db = new CallDatabaseHelper(app).getReadableDatabase();
            try (Cursor c = db.rawQuery("SELECT name, phoneNumber, date, time FROM " + table + " WHERE phoneNumber = ?", new String[]{number})) {
                // With no row yet, returning false makes await poll again. When a row exists, the
                // first match is taken.
                if (!c.moveToFirst()) return false;
                for (int i = 0; i < 4; i++) found[i] = c.getString(i);
                return true;
            }
        });
        return found;
    }

    private void list(String file, String key, String name, String number) {
        // Stores a one-element JSON list of ContactItem under key in the named file. commit writes
        // synchronously, so the value is on disk before the next broadcast.
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(Collections.singletonList(new ContactItem(name, number)))).commit();
    }

    @Test
    public void answeredCallIsRecordedToItsFileAndRowAndStopsOnIdle() throws Exception {
        // Ringing from 5550100 followed by offhook makes an answered incoming call, so the start
        // carries the state 'incoming'.
        phone(EXTRA_STATE_RINGING, "5550100");
        phone(EXTRA_STATE_OFFHOOK, null);
        Intent start = recorderStart();
        assertEquals("incoming", start.getStringExtra("state"));

        // The shadow only records the start intent, so the service is created and given start id 1
        // by hand.
        ServiceController<RecorderService> controller = Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1);
        // recorder is a private field of RecorderService, read by reflection.
        MediaRecorder recorder = ReflectionHelpers.getField(controller.get(), "recorder");
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        // The service went to the foreground under notification id 11.
        assertEquals(11, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertEquals(AudioManager.MODE_IN_CALL, app.getSystemService(AudioManager.class).getMode());

        // The name comes from the fake contacts, which know only 5550100.
        String[] row = row("incomingCalls", "5550100");
        assertEquals("Alice", row[0]);
        // The file path is built from the row's date and its time with colons removed, under the
        // incoming folder. For example, a time of 10:15:30 gives REC_101530.mp3.
        File expected = new File(app.getExternalFilesDir(null),
                "Phone Call Recorder/incoming/" + row[2] + "/REC_" + row[3].replace(":", "") + ".mp3");
        assertEquals(expected.getPath(), shadow.getOutputPath());
        assertTrue(expected.getParentFile().isDirectory());

        // IDLE makes the app stop RecorderService. The shadow only records that stop, so destroy
        // is called by hand and then releases the recorder.
        phone(EXTRA_STATE_IDLE, null);
        assertEquals(RecorderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        CallScreenTest.idle();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
    }

    @Test
    public void aSecondStartEndsTheRunningRecording() {
        Intent start = new Intent(app, RecorderService.class).putExtra("state", "outgoing");
        ServiceController<RecorderService> controller = Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1);
        MediaRecorder first = ReflectionHelpers.getField(controller.get(), "recorder");
        // A second start command on the same service releases the first MediaRecorder before it
        // builds and starts a new one.
        controller.startCommand(0, 2);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
        MediaRecorder second = ReflectionHelpers.getField(controller.get(), "recorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(second).getState());
    }

    @Test
    public void theAudioSettingsComeBackWhenTheRecordingEnds() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The voice-call volume is set to 3 first so that its restoration can be observed. While
        // recording, the speaker is on and the volume is at maximum; destroy brings back the mode,
        // the volume and the speaker state.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 3, 0);
        Intent start = new Intent(app, RecorderService.class).putExtra("state", "incoming");
        ServiceController<RecorderService> controller = Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1);
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        controller.destroy();
        CallScreenTest.idle();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void recordingModesDecideWhichCallsAreRecorded() throws Exception {
        // Offhook without ringing first counts as an outgoing call. The number comes from
        // MyCallScreeningService.lastNumber, and the stored name is 'private number'.
        MyCallScreeningService.lastNumber = "5550199";
        phone(EXTRA_STATE_OFFHOOK, null);
        assertEquals("outgoing", recorderStart().getStringExtra("state"));
        assertEquals("private number", row("outgoingCalls", "5550199")[0]);
        phone(EXTRA_STATE_IDLE, null);

        // Ignored mode: numbers in the USER2 list under key Setting are skipped. The stored form
        // '555 0100' still excludes 5550100, so the space does not prevent the match.
        RecorderPrefs.setRecordAll(app, false);
        RecorderPrefs.setRecordIgnored(app, true);
        list("USER2", "Setting", "Alice", "555 0100");
        call("5550100");
        assertNull(recorderStart());
        call("5550199");
        assertEquals("5550199", recorderStart().getStringExtra("number"));

        // Selected mode: only numbers in the USER list under key Set are recorded.
        RecorderPrefs.setRecordIgnored(app, false);
        RecorderPrefs.setRecordSelected(app, true);
        list("USER", "Set", "Alice", "555 0100");
        call("5550199");
        assertNull(recorderStart());
        call("5550100");
        assertEquals("5550100", recorderStart().getStringExtra("number"));

        // Unknown mode: 5550100 resolves to a contact, so only 5550199 is recorded.
        RecorderPrefs.setRecordSelected(app, false);
        RecorderPrefs.setRecordUnknown(app, true);
        call("5550100");
        assertNull(recorderStart());
        call("5550199");
        assertEquals("5550199", recorderStart().getStringExtra("number"));

        // With incoming recording turned off, even an unknown incoming caller is skipped while
        // unknown mode stays on.
        RecorderPrefs.setRecordIncoming(app, false);
        call("5550199");
        assertNull(recorderStart());
    }

    /** An incoming call from number, answered, then ended. */
    private void call(String number) {
        // Only the ringing broadcast carries the number; offhook and idle pass null.
        phone(EXTRA_STATE_RINGING, number);
        phone(EXTRA_STATE_OFFHOOK, null);
        phone(EXTRA_STATE_IDLE, null);
    }
}
