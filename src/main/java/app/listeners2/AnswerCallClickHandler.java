/*
 * Answers the current call audio-only when clicked, then switches the CallingActivity screen from
 * the incoming-call panel to the in-call view. It first answers CallManager.currentCall if there
 * is one. It then fills the caller name and number labels from the strings given at construction
 * and hides the new-incoming-call layout. Next it shows the hold layout, labelled with the last
 * entry of CallingActivity.callerNames, and finally sets two activity flags. Every step reads
 * activity.binding again, so the binding must already be set. If it isn't, the click throws
 * UninitializedPropertyAccessException after the call has already been answered.
 */
package app.listeners2;

import android.telecom.Call;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.CallManager;
import com.eltaria.dialer.phone.utils.PhoneUtils;
import databinding.ActivityCallingBinding;
import kotlin.collections.CollectionsKt;
import android.telecom.VideoProfile;


public final class AnswerCallClickHandler implements View.OnClickListener {

    public final CallingActivity activity;
    /**
     * Name for the answered caller. When it is null or empty, only the number is shown.
     */
    public final String callerName;
    /**
     * Goes into the name label when callerName is missing, and into the separate number label
     * otherwise.
     */
    public final String number;

    public AnswerCallClickHandler(CallingActivity callingActivity, String callerNameRef, String number) {
        this.activity = callingActivity;
        this.callerName = callerNameRef;
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        CallingActivity callingActivity = this.activity;
        // With no current call the answer step is skipped, but the screen below is still switched.
        Call call = CallManager.currentCall;
        if (call != null) {
            // STATE_AUDIO_ONLY answers the call without video.
            call.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
        String callerNameRef = this.callerName;
        // nameMissing is true when the name is null or has length 0.
        boolean nameMissing = true;
        CharSequence charSequence = callerNameRef;
        if (charSequence != null && charSequence.length() != 0) {
            nameMissing = false;
        }
        if (nameMissing) {
            ActivityCallingBinding binding = callingActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // No name: the number takes the name label and the number label is hidden, so the
            // number isn't shown twice.
            binding.callerName.setText(number);
            ActivityCallingBinding binding2 = callingActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView callerNumberView = binding2.callerNumber;
            Intrinsics.checkNotNullExpressionValue(callerNumberView, "callerNumber");
            PhoneUtils.setViewVisible(callerNumberView, false);
        } else {
            ActivityCallingBinding binding = callingActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // With a name, both labels are filled and the number label is made visible again,
            // which undoes a hide left by an earlier answer that had no name.
            binding.callerName.setText(callerNameRef);
            ActivityCallingBinding binding2 = callingActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.callerNumber.setText(number);
            ActivityCallingBinding binding3 = callingActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView callerNumberView = binding3.callerNumber;
            Intrinsics.checkNotNullExpressionValue(callerNumberView, "callerNumber");
            PhoneUtils.setViewVisible(callerNumberView, true);
        }
        ActivityCallingBinding binding4 = callingActivity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.newIncomingCallLayout.layout.setVisibility(View.GONE);

        ActivityCallingBinding binding5 = callingActivity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // CollectionsKt.last throws NoSuchElementException on an empty list, so at least one name
        // must be in callerNames before this click.
        binding5.onHoldCallerName.setText((CharSequence) CollectionsKt.last(CallingActivity.callerNames));

        ActivityCallingBinding binding6 = callingActivity.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout holdLayout = binding6.holdLayout;
        Intrinsics.checkNotNullExpressionValue(holdLayout, "holdLayout");
        PhoneUtils.setViewVisible(holdLayout, true);
        // Both flags are set true whichever label branch ran.
        callingActivity.callEndPending = true;
        callingActivity.ringingFlag = true;
    }

}
