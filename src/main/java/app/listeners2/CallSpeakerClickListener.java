/*
 * Handles a tap on a calling-screen button chosen by the action value. Action 0 flips the
 * activity's isSpeakerOn flag, then updates in turn the speaker icon, the AudioManager
 * speakerphone setting, the audio route of the shared CallManager.inCallService when one is set,
 * and the activity's wake lock. Any other value sends DTMF digit 5. Binding and audioManager must
 * be initialised before a tap, or the handler throws after the flag has already flipped.
 */
package app.listeners2;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.PowerManager;
import android.telecom.InCallService;
import android.view.View;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.CallManager;


import databinding.ActivityCallingBinding;
import android.telecom.CallAudioState;

public final class CallSpeakerClickListener implements View.OnClickListener {
    public final int action;
    public final CallingActivity activity;

    public CallSpeakerClickListener(CallingActivity callingActivity, int action) {
        this.action = action;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        CallingActivity callingActivity = this.activity;
        switch (action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                // The speaker state is flipped before every read
                // below, so all of them see the new value.
                boolean enabled = !callingActivity.isSpeakerOn;
                callingActivity.isSpeakerOn = enabled;
                // Example: turning the speaker on shows ic_speaker_on and requests the speaker
                // route; turning it off shows ic_speaker and requests the earpiece route.
                int iconRes = enabled ? R.drawable.ic_speaker_on : R.drawable.ic_speaker;
                ActivityCallingBinding activityCallingBinding = callingActivity.binding;
                if (activityCallingBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(callingActivity, iconRes);
                activityCallingBinding.speaker.setImageDrawable(drawable);
                AudioManager audioManager = callingActivity.audioManager;
                if (audioManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                    throw null;
                }
                audioManager.setSpeakerphoneOn(callingActivity.isSpeakerOn);
                // 8 routes audio to the speaker, 1 to the earpiece
                int audioRoute = callingActivity.isSpeakerOn ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_EARPIECE;
                InCallService inCallService = CallManager.inCallService;
                // Without an InCallService the route request is skipped, and only the AudioManager
                // speakerphone setting applies.
                if (inCallService != null) {
                    inCallService.setAudioRoute(audioRoute);
                }
                // With the speaker on, an existing held wake lock is released; with it off,
                // acquireWakeLock is called on the activity, so the lock is let go for speaker use
                // and requested again on return to the earpiece.
                if (callingActivity.isSpeakerOn) {
                    PowerManager.WakeLock wakeLock = callingActivity.wakeLock;
                    // A missing or already released lock is left alone, so repeated toggles never
                    // call release on a lock that is not held.
                    if (wakeLock != null && wakeLock.isHeld()) {
                        PowerManager.WakeLock wakeLock2 = callingActivity.wakeLock;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(wakeLock2);
                        wakeLock2.release();
                        return;
                    }
                    return;
                }
                callingActivity.acquireWakeLock();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                callingActivity.sendDtmfKey('5');
                return;
        }
    }
}
