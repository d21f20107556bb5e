package app.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1;
import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1.PinCodeListener;

import java.util.concurrent.Callable;

/* Branch for library types, never reached from the app; kept out of the build.
import tasks.CallableTask;
*/

public final class PinLockTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Arguments come in the order target, kind, arg, unlike the other listeners here, which take
     * kind first.
     */
    public PinLockTaskRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PinCodeListener pinCodeListener = (PinCodeListener) this.target;
                String password = (String) this.argument;
                PinLockViewActivity1 pinActivity = pinCodeListener.activity;
                // commit() writes synchronously, and every stored preference is wiped before the
                // first entry is kept in confirmPin.
                pinActivity.prefsEditor.clear().commit();
                pinActivity.confirmPin = password;
                // new Handler() binds to the calling thread's Looper and throws if that thread has
                // none. The PIN view is reset 700 ms later.
                new Handler().postDelayed(new PinLockResetRunnable(pinCodeListener), 700);
                Toast.makeText(pinActivity, "Confirm your pin", Toast.LENGTH_SHORT).show();
                pinActivity.titleView.setText("Re Enter your PIN");
                break;
            /* Branch for library types, never reached from the app; kept out of the build.
            default:
                Callable callable = (Callable) this.target;
                CallableTask.Listener listener = (CallableTask.Listener) this.argument;
                try {
                    // Checked and unchecked exceptions both go to setException. Errors are not
                    // caught and propagate.
                    Object result = callable.call();
                    ((CallableTask.CompletionListener) listener).owner.setResult(result);
                } catch (Exception e) {
                    ((CallableTask.CompletionListener) listener).owner.setException(e);
                }
                break;
            */
        }
    }
}
