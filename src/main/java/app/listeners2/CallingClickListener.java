/*
 * Handles two calling-screen buttons chosen by kind: kind 0 swaps between two calls, and any other
 * kind sends the 9 DTMF key. The swap reads CallManager's call list and flips the activity's
 * static callerCount between 0 and 1. Each tap therefore alternates which caller's name is shown
 * and whether the hold label or the call timer is visible. If callerCount is neither 0 nor 1, a
 * tap only resumes a held call and sets holdCallerShown, leaving the screen as it was.
 */
package app.listeners2;

import android.telecom.Call;
import android.view.View;
import android.widget.Chronometer;

import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.CallManager;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import databinding.ActivityCallingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CallingClickListener implements View.OnClickListener {
    public final int kind;
    public final CallingActivity activity;

    public CallingClickListener(CallingActivity callingActivity, int kind) {
        this.kind = kind;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                // With one call or none there is no held call to resume, so only the screen is
                // switched.
                if (CallManager.calls.size() > 1) {
                    // Find the first call whose state is 3 and take it off hold.
                    Iterator<?> iterator = CallManager.calls.iterator();
                    Object next;
                    // The loop leaves next as the first call, in list order, that PhoneUtils
                    // reports as STATE_HOLDING, or null when there is none.
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                    } while (PhoneUtils.getCallState((Call) next) != Call.STATE_HOLDING);
                    Call call = (Call) next;
                    if (call != null) {
                        call.unhold();
                    }
                }
                // Set on every tap of this button, before callerCount is checked.
                callingActivity.holdCallerShown = true;
                // From 0 this shows currentCallerNumber with the timer and no hold label, then
                // sets callerCount to 1. Two taps starting at 0 go 0 → 1 → 0.
                if (CallingActivity.callerCount == 0) {
                    ActivityCallingBinding nameBinding = callingActivity.binding;
                    if (nameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // An unset currentCallerNumber throws here rather than leaving the name blank.
                    String newCallerName = CallingActivity.currentCallerNumber;
                    if (newCallerName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newCallerName");
                        throw null;
                    }
                    nameBinding.callerName.setText(newCallerName);
                    ActivityCallingBinding labelBinding = callingActivity.binding;
                    if (labelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    labelBinding.holdLabel.setVisibility(View.GONE);
                    ActivityCallingBinding timeBinding = callingActivity.binding;
                    if (timeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Chronometer chronometer = timeBinding.time;
                    Intrinsics.checkNotNullExpressionValue(chronometer, "time");
                    PhoneUtils.setViewVisible(chronometer, true);
                    callingActivity.secondCallActive = false;
                    CallingActivity.callerCount = 1;
                    return;
                }
                // Only a count of 1 reaches the branch below; other counts return with nothing
                // changed on screen.
                if (CallingActivity.callerCount != 1) {
                    return;
                }
                ActivityCallingBinding nameBinding = callingActivity.binding;
                if (nameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the last entry of callerNames. Kotlin's last() throws
                // NoSuchElementException if that list is empty.
                nameBinding.callerName.setText((CharSequence) CollectionsKt.last(CallingActivity.callerNames));
                ActivityCallingBinding timeBinding = callingActivity.binding;
                if (timeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Chronometer chronometer = timeBinding.time;
                Intrinsics.checkNotNullExpressionValue(chronometer, "time");
                // Hides the timer and shows the hold label, the reverse of the branch above.
                // callerCount goes back to 0, so the next tap takes that branch.
                PhoneUtils.setViewVisible(chronometer, false);
                ActivityCallingBinding labelBinding = callingActivity.binding;
                if (labelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                labelBinding.holdLabel.setVisibility(View.VISIBLE);
                callingActivity.secondCallActive = true;
                CallingActivity.callerCount = 0;
                return;
            }
            default: {
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                // Every kind other than 0 sends '9'.
                callingActivity.sendDtmfKey('9');
                return;
            }
        }
    }
}
