/*
 * When playback finishes, swaps the pause control for the play control and seeks back to zero, so
 * the next press of play restarts the track from the beginning.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayerActivity activity;

    public MusicCompletionListener(MusicPlayerActivity activity) { this.activity = activity; }

    @Override
    public final void onCompletion(MediaPlayer player) {
        MusicPlayerActivity playerActivity = this.activity;
        playerActivity.pauseButton.setVisibility(View.GONE);
        playerActivity.playButton.setVisibility(View.VISIBLE);
        playerActivity.mediaPlayer.seekTo(0);
    }
}
