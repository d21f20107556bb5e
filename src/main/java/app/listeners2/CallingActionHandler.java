package app.listeners2;

import android.os.Handler;
import android.view.View;

import app.listeners.ActionRunnable;
import bb.g_2;
import com.eltaria.dialer.phone.activities.CallingActivity;
import databinding.ActivityCallingBinding;

import java.util.ArrayList;

/**
 * Kind 0 starts the end-call sequence, but only while the end-call hint is showing. Any other kind
 * sends DTMF digit 7.
 */
public final class CallingActionHandler implements View.OnClickListener {

    public final int kind;
    public final CallingActivity activity;

    public CallingActionHandler(CallingActivity callingActivity, int i) {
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
                ActivityCallingBinding binding = callingActivity.binding;
                if (binding == null) {
                    g_2.j("binding");
                    throw null;
                }
                // When the hint is INVISIBLE or GONE, the click does nothing at all.
                if (binding.callActions.endCallHint.getVisibility() == View.VISIBLE) {
                    Handler handler = callingActivity.handler;
                    if (handler != null) {
                        // Two steps go to the same handler: slide mode 1 at 250 ms, then
                        // ActionRunnable code 2 at 1000 ms. They always run in that order, 750 ms
                        // apart.
                        handler.postDelayed(new CallingSlideRunnable(callingActivity, 1), 250L);
                        Handler handler2 = callingActivity.handler;
                        if (handler2 != null) {
                            handler2.postDelayed(new ActionRunnable(2, callingActivity), 1000L);
                            return;
                        } else {
                            g_2.j("handler");
                            throw null;
                        }
                    }
                    g_2.j("handler");
                    throw null;
                }
                return;
            default:
                ArrayList<String> companion2 = CallingActivity.callerNames;
                CallingActivity dtmfActivity = this.activity;
                g_2.f(dtmfActivity, "this$0");
                dtmfActivity.sendDtmfKey('7');
                return;
        }
    }

}
