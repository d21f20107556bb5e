/*
 * One click-listener class serves three screens, chosen by kind: 0 pauses playback in
 * MusicPlayerActivity, 1 ends SplashActivity with finishAffinity, and 2 dismisses a Dialog. The
 * target is stored as Object and cast inside the branch, so a kind that does not match its target
 * throws ClassCastException on click rather than at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;
import com.peltanor.callrecorder.autocallrecord.activity.SplashActivity;

/**
 * Dispatches on kind (0, 1 or 2), and target must match the type the branch casts to.
 */
public final class PauseOrCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PauseOrCloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 matches no case, so the click does nothing.
        switch(this.kind) {
            case 2:
                Dialog dialog = (Dialog)this.target;
                dialog.dismiss();
                break;
            case 0:
                MusicPlayerActivity playerActivity = (MusicPlayerActivity)this.target;
                // Only the play button stays visible, matching the paused state set below.
                playerActivity.pauseButton.setVisibility(View.GONE);
                playerActivity.playButton.setVisibility(View.VISIBLE);
                // Pausing keeps the position, so the play branch resumes from here. Removing the
                // runnable stops the progress updates.
                playerActivity.mediaPlayer.pause();
                playerActivity.handler.removeCallbacks(playerActivity.progressRunnable);
                break;
            case 1:
                SplashActivity splashActivity = (SplashActivity)this.target;
                // Closes this activity and the activities below it in the task that share its
                // affinity.
                splashActivity.finishAffinity();
                break;
        }
    }
}
