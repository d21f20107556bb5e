package app.listeners2;

import android.telecom.Call;
import android.view.View;

import bb.g_2;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.CallManager;
import com.eltaria.dialer.phone.utils.PhoneUtils;
import databinding.ActivityCallingBinding;
import sa.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 merges calls into a conference and then stops the ringtone view. Any other kind sends
 * DTMF digit 8.
 */
public final class ConferenceClickHandler implements View.OnClickListener {

    public final int kind;
    public final CallingActivity activity;

    public ConferenceClickHandler(CallingActivity callingActivity, int i) {
        this.kind = i;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArrayList<String> companion = CallingActivity.callerNames;
                CallingActivity callingActivity = this.activity;
                g_2.f(callingActivity, "this$0");
                Call currentCall = CallManager.currentCall;
                // A current call must exist here. This handler does not guard against its absence.
                g_2.c(currentCall);
                List<Call> conferenceableCalls = currentCall.getConferenceableCalls();
                g_2.c(conferenceableCalls);
                // With nothing to conference, it falls back to mergeConference, but only when the
                // call reports the merge capability.
                if (conferenceableCalls.isEmpty()) {
                    Call call = CallManager.currentCall;
                    g_2.c(call);
                    hb.b_2 regexHolder = PhoneUtils.NON_DIGIT_REGEX;
                    // Bit 4 is Call.Details.CAPABILITY_MERGE_CONFERENCE.
                    if ((call.getDetails().getCallCapabilities() & 4) != 0) {
                        Call mergeCall = CallManager.currentCall;
                        g_2.c(mergeCall);
                        mergeCall.mergeConference();
                    }
                } else {
                    Call call2 = CallManager.currentCall;
                    g_2.c(call2);
                    // conference() takes a single Call, so each click joins only one of the
                    // conferenceable calls.
                    call2.conference(l_2.L(conferenceableCalls));
                }
                ActivityCallingBinding binding = callingActivity.binding;
                if (binding == null) {
                    g_2.j("binding");
                    throw null;
                }
                // The ringtone player is stopped and hidden after either branch, even when no
                // merge was requested.
                binding.ringtonePlayer.stop();
                ActivityCallingBinding binding2 = callingActivity.binding;
                if (binding2 == null) {
                    g_2.j("binding");
                    throw null;
                }
                binding2.ringtonePlayer.setVisibility(View.GONE);
                return;
            default:
                ArrayList<String> companion2 = CallingActivity.callerNames;
                CallingActivity dtmfActivity = this.activity;
                g_2.f(dtmfActivity, "this$0");
                dtmfActivity.sendDtmfKey('8');
                return;
        }
    }

}
