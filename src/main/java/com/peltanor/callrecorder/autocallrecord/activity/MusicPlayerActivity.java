/*
 * Shows one saved recording's caller details and plays its audio with a seek bar and elapsed and
 * total time. onCreate wires the views and hands the activity to separate listener classes, which
 * read its public fields. The player is prepared asynchronously, so loading does not block the
 * screen. A self-reposting runnable on the main-thread handler drives the progress, and onDestroy
 * stops that loop before releasing the player.
 */
package com.peltanor.callrecorder.autocallrecord.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltaria.dialer.phone.R;

import java.io.IOException;
import java.util.Locale;

import app.listeners.PauseOrCloseClickListener;
import app.listeners.MusicCompletionListener;
import app.listeners.MusicControlClickListener;
import app.listeners.MusicPreparedListener;
import app.listeners.NavigationClickListener;
import app.listeners.SettingsClickListener;

/**
 * Plays one recording: extras path, contact_name, contact_number, date and time. Playback starts
 * once the file is prepared (MusicPreparedListener); play, pause, 5 s back and 5 s forward are the
 * listeners of kind 0 of MusicControlClickListener, PauseOrCloseClickListener, NavigationClickListener
 * and SettingsClickListener.
 */
public class MusicPlayerActivity extends AppCompatActivity {
    public MediaPlayer mediaPlayer;
    public Button playButton;
    public Button pauseButton;
    public TextView currentTimeText;
    public TextView durationText;
    public SeekBar seekBar;
    /**
     * Bound to the main looper, so the progress runnable updates views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Moves the seek bar and the elapsed time along every 100 ms while the recording plays. */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The bar is driven in milliseconds, the same unit seekTo takes below.
            int position = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(position);
            currentTimeText.setText(formatTime(position));
            // Stops rescheduling once playback pauses or ends, so the loop has to be posted again
            // when playback resumes.
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };
    /** The same updater under the name MusicPreparedListener posts it by. */
    public final Runnable progressUpdater = progressRunnable;

    /** Milliseconds as minutes and seconds, e.g. 65000 as "01:05". */
    public static String formatTime(long millis) {
        // Minutes are not capped at 59: 3725000 ms gives 62:05.
        return String.format(Locale.US, "%02d:%02d", millis / 60000, (millis / 1000) % 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.contactName)).setText(intent.getStringExtra("contact_name"));
        ((TextView) findViewById(R.id.contactNumber)).setText(intent.getStringExtra("contact_number"));
        ((TextView) findViewById(R.id.recordingDate)).setText(intent.getStringExtra("date") + "  " + intent.getStringExtra("time"));

        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        currentTimeText = findViewById(R.id.currentTime);
        durationText = findViewById(R.id.duration);
        seekBar = findViewById(R.id.seekBar);
        playButton.setOnClickListener(new MusicControlClickListener(0, this));
        pauseButton.setOnClickListener(new PauseOrCloseClickListener(0, this));
        findViewById(R.id.backward).setOnClickListener(new NavigationClickListener(0, this));
        findViewById(R.id.forward).setOnClickListener(new SettingsClickListener(0, this));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. The runnable's setProgress also fires this callback, with
                // fromUser false, and must not seek back.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    currentTimeText.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        // The listeners are set before the data source, so no prepare or completion event is
        // missed.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
        try {
            // A bad path fails here with an IOException or a runtime exception; both end the
            // screen with a message.
            mediaPlayer.setDataSource(intent.getStringExtra("path"));
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "Recording not found", Toast.LENGTH_SHORT).show();
            // onDestroy still runs after finish() and releases the unprepared player.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callback first stops a pending update from calling a released player.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
        super.onDestroy();
    }
}
