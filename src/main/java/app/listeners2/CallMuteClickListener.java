/*
 * Handles a tap on a calling-screen button whose behaviour is fixed by the action value. Action 0
 * flips the activity's isMuted flag and pushes the new value to the microphone icon, the
 * AudioManager and, when one is set, the shared CallManager.inCallService. Any other value sends
 * DTMF digit 4. The activity owns all of this state, and its binding and audioManager must be
 * initialised before a tap, or the handler throws.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.telecom.InCallService;
import android.view.View;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.CallManager;


import databinding.ActivityCallingBinding;

public final class CallMuteClickListener implements View.OnClickListener {
    public final int action;
    public final CallingActivity activity;

    public CallMuteClickListener(CallingActivity callingActivity, int action) {
        this.action = action;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        CallingActivity callingActivity = this.activity;
        switch (action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                // The mute state is flipped first so the icon, the
                // AudioManager and the call all read the new value.
                boolean toggled = !callingActivity.isMuted;
                callingActivity.isMuted = toggled;
                // Example: a tap while unmuted sets isMuted to true and shows ic_mute_on; the next
                // tap sets it back to false and shows ic_mute.
                int iconRes = toggled ? R.drawable.ic_mute_on : R.drawable.ic_mute;
                ActivityCallingBinding activityCallingBinding = callingActivity.binding;
                // A missing binding throws UninitializedPropertyAccessException after isMuted has
                // already flipped, so the flag and the icon can then disagree.
                if (activityCallingBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(callingActivity, iconRes);
                activityCallingBinding.microphone.setImageDrawable(drawable);
                AudioManager audioManager = callingActivity.audioManager;
                if (audioManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                    throw null;
                }
                audioManager.setMicrophoneMute(callingActivity.isMuted);
                // With no InCallService set, only the icon and the AudioManager microphone mute
                // change, and the call is not told.
                InCallService inCallService = CallManager.inCallService;
                if (inCallService != null) {
                    inCallService.setMuted(callingActivity.isMuted);
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                callingActivity.sendDtmfKey('4');
                return;
        }
    }
}
