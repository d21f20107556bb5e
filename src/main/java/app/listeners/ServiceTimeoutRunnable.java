package app.listeners;

import android.util.Log;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1.PinCodeListener;

/* Branch for library types, never reached from the app; kept out of the build.
import inputs.ClearTextAction;
import messaging.IntentServiceConnection;
*/

public final class ServiceTimeoutRunnable implements Runnable{

    public final int kind;
    public final Object target;

    public ServiceTimeoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Label order does not matter: default takes every kind except 0 and 2.
        switch(this.kind) {
            /* Branch for library types, never reached from the app; kept out of the build.
            case 2:
                ((ClearTextAction) this.target).setShown(true);
                break;
            default:
                IntentServiceConnection.BindRequest request = (IntentServiceConnection.BindRequest) this.target;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: "
                                + request.intent.getAction() + " Releasing WakeLock.");

                // Completes with null after the warning, so anything waiting on this completion
                // stops waiting.
                request.completion.complete(null);
                break;
            */
            case 0:
                PinCodeListener pinCodeListener = (PinCodeListener) this.target;
                pinCodeListener.activity.pinLockView.resetPinLockView();
                break;
        }
    }
}
