/*
 * Handles taps on three calling-screen buttons, chosen by the kind passed in. Kind 0 answers the
 * ringing call as audio only, and kind 1 sends the # DTMF key through the activity. Any other
 * value ends the call and hides the incoming-call panel.
 */
package app.listeners2;

import android.telecom.Call;
import android.view.View;

import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.CallManager;


import databinding.ActivityCallingBinding;
import kotlin.jvm.internal.Intrinsics;
import android.telecom.VideoProfile;

public final class CallingButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the end-call branch.
     */
    public final int kind;
    public final CallingActivity activity;

    public CallingButtonListener(CallingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                Call ringingCall = CallManager.ringingCall;
                // With no ringing call stored in CallManager, the tap does nothing.
                if (ringingCall != null) {
                    ringingCall.answer(VideoProfile.STATE_AUDIO_ONLY);
                }
                return;
            }
            case 1: {
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                callingActivity.sendDtmfKey('#');
                return;
            }
            default: {
                CallingActivity callingActivity = this.activity;
                callingActivity.endCall();
                // The flag is cleared after endCall returns. If the binding is still unset, the
                // runtime call below throws instead of hiding the panel.
                callingActivity.ringingFlag = false;
                ActivityCallingBinding callingActivityBinding = callingActivity.binding;
                if (callingActivityBinding != null) {
                    callingActivityBinding.newIncomingCallLayout.layout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
