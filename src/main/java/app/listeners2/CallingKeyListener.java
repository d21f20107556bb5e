/*
 * Serves two calling-screen buttons by kind: kind 0 ends the call through the activity, and any
 * other kind sends the 1 DTMF key.
 */
package app.listeners2;

import android.view.View;

import com.eltaria.dialer.phone.activities.CallingActivity;


import kotlin.jvm.internal.Intrinsics;

public final class CallingKeyListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 behaves as the 1 key.
     */
    public final int kind;
    public final CallingActivity activity;

    public CallingKeyListener(CallingActivity callingActivity, int kind) {
        this.kind = kind;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                callingActivity.endCall();
                return;
            }
            default: {
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                callingActivity.sendDtmfKey('1');
                return;
            }
        }
    }
}
