/*
 * Handles clicks for several screens by kind: dismissing a dialog, placing a call with the number
 * typed on the dialer, fast-forwarding the player five seconds, and opening the speed-dial or
 * settings screen. The two screen-opening branches advance the static
 * MainActivity.reviewPromptCount, which is shared with NavigationClickListener. At counts 1 and 2
 * they open the screen directly, and count 2 requests an interstitial into AdHolder if none is
 * held. At count 3 they show the held ad, or open the screen when none is loaded, and reset the
 * count to 1.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltanor.callrecorder.autocallrecord.activity.MusicPlayerActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.ManageSpeedDialActivity;
import com.eltaria.dialer.phone.activities.SettingsActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import app.ads2.AdHelper;
import com.google.android.gms.ads.AdRequest;
import ads.AdHolder;
import ads.AdLoadCallback;
import app.contacts.ContactsFragment;
import app.contacts.OpenSettingsAdCallback;
import app.contacts.ToolsFragment;
import databinding.FragmentContactsBinding;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                AlertDialog dialog = (AlertDialog)this.target;
                dialog.dismiss();
                break;
            case 3:
                ContactsFragment contactsFragment = (ContactsFragment)this.target;
                FragmentContactsBinding binding = contactsFragment.binding;
                // Reads the dialer text at click time and passes it straight to placeCallWithSim
                // with the fragment's stored context.
                String number = binding.dialPad.edtPhoneNumber.getText().toString();
                PhoneUtils.placeCallWithSim(
                        contactsFragment.mContext,
                        number
                );
                break;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity)this.target;
                // Every third tap shows the loaded interstitial before opening the screen
                if (MainActivity.reviewPromptCount >= 3) {
                    InterstitialAd shownAd = AdHolder.interstitialAd;
                    if (shownAd != null) {
                        // The show call is followed by a fresh read of AdHolder, and the callback
                        // built from settingsActivity is attached only if an ad is still held
                        // there.
                        shownAd.show(settingsActivity);
                        shownAd = AdHolder.interstitialAd;
                        if (shownAd != null) {shownAd.setFullScreenContentCallback(new SettingsActivity.SpeedDialAdCallback(settingsActivity));}
                    } else {
                        settingsActivity.startActivity(new Intent(
                                settingsActivity,
                                ManageSpeedDialActivity.class)
                        );
                        AdHolder.interstitialAd = null;
                    }
                    // Any tap at count 3 or above ends the cycle, so a count above 3 is also
                    // brought back to 1.
                    MainActivity.reviewPromptCount = 1;
                } else {
                    settingsActivity.startActivity(new Intent(
                            settingsActivity,
                            ManageSpeedDialActivity.class)
                    );
                    // Requests the ad one tap ahead of the show tap and skips the request if one
                    // is already held, so repeated cycles do not stack loads.
                    if (MainActivity.reviewPromptCount == 2
                            && AdHolder.interstitialAd == null) {
                        String adUnitId = AdHelper.admobMainInterstitialAdId;
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        InterstitialAd.load(settingsActivity, adUnitId, requestBuilder.build(), new AdLoadCallback());
                    }
                    MainActivity.reviewPromptCount++;
                }
                break;
            case 0:
                MusicPlayerActivity playerActivity = (MusicPlayerActivity)this.target;
                long position = (long)playerActivity.mediaPlayer.getCurrentPosition();
                // Checks in int arithmetic that five seconds ahead still lies before the end. For
                // example, at 58000 ms of a 60000 ms track, 63000 is not below 60000, so nothing
                // happens; at 20000 ms the player seeks to 25000 ms.
                if (playerActivity.mediaPlayer.getCurrentPosition() + 5000
                        < playerActivity.mediaPlayer.getDuration()) {
                    position += 5000L;
                    playerActivity.currentTimeText.setText(MusicPlayerActivity.formatTime(position));
                    MediaPlayer player = playerActivity.mediaPlayer;
                    int seekPosition = (int)position;
                    // Guards the long-to-int narrowing: a position outside the int range would
                    // change when cast, and the check throws ArithmeticException rather than seek
                    // to a wrapped value.
                    if ((long)seekPosition != position) {
                        throw new ArithmeticException();
                    }

                    player.seekTo(seekPosition);
                }
                break;
            default:
                ToolsFragment toolsFragment = (ToolsFragment)this.target;
                InterstitialAd settingsAd;
                // Every third tap shows the loaded interstitial before opening the settings screen
                if (MainActivity.reviewPromptCount >= 3) {
                    settingsAd = AdHolder.interstitialAd;
                    if (settingsAd != null) {
                        settingsAd.show(toolsFragment.requireActivity());

                        settingsAd = AdHolder.interstitialAd;
                        if (settingsAd != null) {settingsAd.setFullScreenContentCallback(new OpenSettingsAdCallback(toolsFragment));}
                    } else {
                        toolsFragment.startActivity(new Intent(toolsFragment.requireContext(), SettingsActivity.class));
                    }
                    MainActivity.reviewPromptCount = 1;
                } else {
                    toolsFragment.startActivity(new Intent(toolsFragment.requireContext(), SettingsActivity.class));
                    // Inside this else branch the count is below 3, so the load is requested only
                    // at count 2 and only when no ad is held.
                    if (MainActivity.reviewPromptCount >= 2 && AdHolder.interstitialAd == null) {
                        Context context = toolsFragment.requireContext();
                        InterstitialAd.load(context,
                                AdHelper.admobMainInterstitialAdId,
                                new AdRequest.Builder().build(),
                                new AdLoadCallback());
                    }
                    MainActivity.reviewPromptCount++;
                }
                break;
        }
    }
}
