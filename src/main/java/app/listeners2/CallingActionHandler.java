/*
 * Routes calling-screen clicks to one of two actions chosen by kind. Both work through the shared
 * CallingActivity: one uses its handler for delayed UI steps, the other its sendDtmfKey method.
 */
package app.listeners2;

import android.os.Handler;
import android.view.View;

import app.listeners.ActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.eltaria.dialer.phone.activities.CallingActivity;
import databinding.ActivityCallingBinding;


/**
 * Kind 0 closes the keypad panel, but only while it is open. Any other kind sends DTMF digit 7.
 */
public final class CallingActionHandler implements View.OnClickListener {

    public final int kind;
    public final CallingActivity activity;

    public CallingActionHandler(CallingActivity callingActivity, int kind) {
        this.kind = kind;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                ActivityCallingBinding binding = callingActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only while the keypad is open (its close icon showing); otherwise the click does nothing.
                if (binding.callActions.closeContact.getVisibility() == View.VISIBLE) {
                    // The activity's handler must be set. If it is null, the click throws
                    // UninitializedPropertyAccessException instead of posting anything.
                    Handler handler = callingActivity.handler;
                    if (handler != null) {
                        // Two delayed steps are posted together: CallingSlideRunnable with mode 1
                        // after 250 ms and ActionRunnable with code 2 after 1000 ms. The second
                        // step therefore runs about 750 ms after the slide starts.
                        handler.postDelayed(new CallingSlideRunnable(callingActivity, 1), 250L);
                        Handler handler2 = callingActivity.handler;
                        if (handler2 != null) {
                            handler2.postDelayed(new ActionRunnable(2, callingActivity), 1000L);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("handler");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
                return;
            default:
                CallingActivity dtmfActivity = this.activity;
                Intrinsics.checkNotNullParameter(dtmfActivity, "this$0");
                // The digit is sent on every click, whatever the panel state.
                dtmfActivity.sendDtmfKey('7');
                return;
        }
    }

}
