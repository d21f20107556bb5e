/*
 * Robolectric tests drive MusicPlayerActivity the way a tap on a recording row opens it. open()
 * writes a recording through RecordingListsTest and tells ShadowMediaPlayer either the media info
 * or the exception for that file's path. It then builds the activity from the intent that row 0 of
 * the incoming list fires. The tests advance the main looper's clock so the fake player's position
 * moves, press controls through tap() and read labels through text(). The data source is
 * registered before the activity is built, so the shadow player already knows the path when the
 * activity starts.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.dialer.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import app.ui.IncomingCallsFragment;

/** R6: the player a recording's row opens. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    /** The player as an incoming row's tap opens it, on a fresh recording the player's media stand-in knows as given. */
    static MusicPlayerActivity open(ShadowMediaPlayer.MediaInfo media, IOException failure) throws IOException {
        // The recording's absolute path is the key that ShadowMediaPlayer matches when the player
        // sets its data source.
        File file = RecordingListsTest.record("incoming", "Ann", "111", RecordingListsTest.T0);
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        // MediaInfo carries the duration and the preparation delay in milliseconds. With no media,
        // addException makes setting this data source throw the given IOException.
        if (media != null) ShadowMediaPlayer.addMediaInfo(source, media);
        else ShadowMediaPlayer.addException(source, failure);
        // The drawer is built with no tab extra, and the list comes from its incoming fragment.
        // played(list, 0) returns the intent that the first row's tap sends.
        RecyclerView list = RecordingListsTest.list(RecordingListsTest.home(null), IncomingCallsFragment.class);
        Intent intent = RecordingListsTest.played(list, 0);
        return Robolectric.buildActivity(MusicPlayerActivity.class, intent).setup().get();
    }

    /** Taps the view and lets the player's posted events run. */
    static void tap(MusicPlayerActivity player, int id) {
        player.findViewById(id).performClick();
        // idle() runs the runnables already posted without moving the clock, so the labels and the
        // seek bar reflect the click before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(MusicPlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    @Test
    public void playsPausesSeeksAndRewindsAtTheEnd() throws IOException {
        // The media lasts 60 000 ms with no preparation delay, so playback is expected to have
        // started once the looper drains. 60 000 ms is shown as "01:00" in mm:ss.
        MusicPlayerActivity player = open(new ShadowMediaPlayer.MediaInfo(60_000, 0), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", text(player, R.id.contactName));
        assertEquals("01:00", text(player, R.id.duration));
        assertTrue(player.mediaPlayer.isPlaying());

        // Advancing the clock 20 s moves the shadow player to about 20 000 ms. The seek bar is
        // compared with a 100 ms tolerance because its progress comes from posted updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        int at = player.mediaPlayer.getCurrentPosition();
        assertEquals(20_000, player.seekBar.getProgress(), 100);
        // The backward step is 5 000 ms: from about 20 000 it lands on 15 000, which the
        // current-time label shows as "00:15".
        tap(player, R.id.backward);
        assertEquals(at - 5_000, player.mediaPlayer.getCurrentPosition());
        assertEquals("00:15", text(player, R.id.currentTime));
        // Two forward steps from at - 5 000 reach at + 5 000, which shows that forward uses the
        // same 5 000 ms step.
        tap(player, R.id.forward);
        tap(player, R.id.forward);
        assertEquals(at + 5_000, player.mediaPlayer.getCurrentPosition());

        tap(player, R.id.pause);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.playButton.getVisibility());
        at = player.mediaPlayer.getCurrentPosition();
        // While paused, 10 s of clock time must leave the position unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(at, player.mediaPlayer.getCurrentPosition());

        tap(player, R.id.play);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(View.GONE, player.playButton.getVisibility());
        // The position is about 25 000 ms, so 40 s more passes the 60 000 ms end. The test expects
        // completion to stop playback, show the play button again and rewind to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.playButton.getVisibility());
        assertEquals(0, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void seekingStaysWithinTheRecording() throws IOException {
        // With an 8 000 ms recording at about 4 000 ms, a 5 000 ms step back would go below 0 and
        // a step forward would pass 8 000. The test expects both taps to leave the position where
        // it was.
        MusicPlayerActivity player = open(new ShadowMediaPlayer.MediaInfo(8_000, 0), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        int at = player.mediaPlayer.getCurrentPosition();
        tap(player, R.id.backward);
        assertEquals(at, player.mediaPlayer.getCurrentPosition());
        tap(player, R.id.forward);
        assertEquals(at, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void unreadableRecordingClosesThePlayer() throws IOException {
        // No media info is given, so the registered IOException is thrown for this path. The
        // player is expected to finish at once and show the not-found toast.
        MusicPlayerActivity player = open(null, new IOException("unreadable"));
        assertTrue(player.isFinishing());
        assertEquals("Recording not found", ShadowToast.getTextOfLatestToast());
    }
}
