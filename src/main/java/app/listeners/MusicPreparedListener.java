/*
 * Once the player has prepared its source, shows the track length, sizes the seek bar to it, and
 * starts playback and progress updates.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayerActivity activity;

    public MusicPreparedListener(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicPlayerActivity musicPlayerActivity = this.activity;
        long duration = musicPlayerActivity.mediaPlayer.getDuration();
        musicPlayerActivity.durationText.setText(MusicPlayerActivity.formatTime(duration));
        // The max is the duration in milliseconds, so seek bar positions map directly to playback
        // positions.
        musicPlayerActivity.seekBar.setMax(musicPlayerActivity.mediaPlayer.getDuration());
        musicPlayerActivity.mediaPlayer.start();
        // A zero delay runs the first progress update on a later loop pass, not inside this
        // callback.
        musicPlayerActivity.handler.postDelayed(musicPlayerActivity.progressUpdater, 0);
    }
}
