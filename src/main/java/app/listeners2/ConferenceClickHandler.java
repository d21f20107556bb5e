/*
 * Kind 0 joins the current call into a conference; any other kind sends DTMF digit 8. The merge
 * path reads CallManager.currentCall several times and needs it non-null each time. A null call
 * throws NullPointerException from checkNotNull.
 */
package app.listeners2;

import android.telecom.Call;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.CallManager;
import databinding.ActivityCallingBinding;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ConferenceClickHandler implements View.OnClickListener {

    public final int kind;
    public final CallingActivity activity;

    public ConferenceClickHandler(CallingActivity callingActivity, int kind) {
        this.kind = kind;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                Call currentCall = CallManager.currentCall;
                Intrinsics.checkNotNull(currentCall);
                // Joining a listed conferenceable call comes first. Only when that list is empty
                // does it fall back to mergeConference.
                List<Call> conferenceableCalls = currentCall.getConferenceableCalls();
                Intrinsics.checkNotNull(conferenceableCalls);
                if (conferenceableCalls.isEmpty()) {
                    Call call = CallManager.currentCall;
                    Intrinsics.checkNotNull(call);
                    // mergeConference is requested only when the capability bitmask has the value
                    // 4 set; otherwise no merge is requested at all.
                    if ((call.getDetails().getCallCapabilities() & 4) != 0) {
                        Call mergeCall = CallManager.currentCall;
                        Intrinsics.checkNotNull(mergeCall);
                        mergeCall.mergeConference();
                    }
                } else {
                    Call call2 = CallManager.currentCall;
                    Intrinsics.checkNotNull(call2);
                    // Only the first candidate is joined. For example, with two conferenceable
                    // calls listed, the current call is conferenced with the first and the second
                    // is left out.
                    call2.conference(CollectionsKt.first(conferenceableCalls));
                }
                ActivityCallingBinding binding = callingActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The second call's timer is stopped and hidden after either branch, even when no
                // merge was requested.
                binding.secondTime.stop();
                ActivityCallingBinding binding2 = callingActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.secondTime.setVisibility(View.GONE);
                return;
            default:
                CallingActivity dtmfActivity = this.activity;
                Intrinsics.checkNotNullParameter(dtmfActivity, "this$0");
                dtmfActivity.sendDtmfKey('8');
                return;
        }
    }

}
