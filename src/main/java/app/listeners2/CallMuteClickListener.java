package app.listeners2;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.telecom.InCallService;
import android.view.View;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.CallManager;

import java.util.ArrayList;

import databinding.ActivityCallingBinding;

/**
 * action 0 toggles mute and any other value sends the '4' key.
 */
public final class CallMuteClickListener implements View.OnClickListener {
    public final int action;
    public final CallingActivity activity;

    public CallMuteClickListener(CallingActivity callingActivity, int i) {
        this.action = i;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CallingActivity this$0 = this.activity;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // speakerOn holds the mute state here. It is flipped first so the icon, the
                // AudioManager and the call all read the new value.
                boolean toggled = !this$0.speakerOn;
                this$0.speakerOn = toggled;
                int iconRes = toggled ? R.drawable.ic_mute_on : R.drawable.ic_mute;
                ActivityCallingBinding activityCallingBinding = this$0.binding;
                if (activityCallingBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this$0, iconRes);
                activityCallingBinding.muteButton.setImageDrawable(drawable);
                AudioManager audioManager = this$0.audioManager;
                if (audioManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                    throw null;
                }
                // Mute goes to the microphone and, when an in-call service is bound, to the call
                // itself. Without one, only the AudioManager mute applies.
                audioManager.setMicrophoneMute(this$0.speakerOn);
                InCallService inCallService = CallManager.inCallService;
                if (inCallService != null) {
                    inCallService.setMuted(this$0.speakerOn);
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.sendDtmfKey('4');
                return;
        }
    }
}
