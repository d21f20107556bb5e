/*
 * Handles a tap on a calling-screen button, choosing what to do from an integer fixed at
 * construction: action 0 toggles hold on the CallingActivity, and any other value sends the DTMF
 * digit 3 to it.
 */
package app.listeners2;

import android.view.View;

import com.eltaria.dialer.phone.activities.CallingActivity;


public final class CallDigit3ClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value, negative or positive, takes the DTMF branch.
     */
    public final int action;
    public final CallingActivity activity;

    public CallDigit3ClickListener(CallingActivity callingActivity, int action) {
        this.action = action;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        CallingActivity callingActivity = this.activity;
        switch (action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                callingActivity.toggleHold();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                callingActivity.sendDtmfKey('3');
                return;
        }
    }
}
