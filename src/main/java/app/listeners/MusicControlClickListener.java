/*
 * Handles one click for the kind set at construction: 0 starts playback on the player screen, 1
 * opens the policy page in a browser, and any other kind types 1 on the dialer. Target is cast to
 * the type each branch expects.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;
import com.eltaria.dialer.phone.activities.SplashActivity;

import app.contacts.ContactsFragment;

public final class MusicControlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MusicControlClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch(this.kind) {
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.target;
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policy.example/"));
                try {
                    splashActivity.startActivity(intent);
                } catch (RuntimeException e) {
                    Toast.makeText(splashActivity, "No browser found", Toast.LENGTH_SHORT).show();
                }
                break;
            case 0:
                MusicPlayerActivity playerActivity = (MusicPlayerActivity)this.target;
                playerActivity.playButton.setVisibility(View.GONE);
                playerActivity.pauseButton.setVisibility(View.VISIBLE);
                playerActivity.mediaPlayer.start();
                // Posting with zero delay queues the progress runnable on the handler right after
                // playback starts.
                playerActivity.handler.postDelayed(playerActivity.progressRunnable, 0);
                break;
            default:
                ContactsFragment contactsFragment = (ContactsFragment)this.target;
                contactsFragment.insertDigit(view, "1");
                break;
        }
    }
}
