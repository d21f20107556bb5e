package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1.PinCodeListener;

public final class ServiceTimeoutRunnable implements Runnable{

    public final int kind;
    public final Object target;

    public ServiceTimeoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 0 is used: it clears the PIN view.
        switch(this.kind) {
            case 0:
                PinCodeListener pinCodeListener = (PinCodeListener) this.target;
                pinCodeListener.activity.pinLockView.resetPinLockView();
                break;
        }
    }
}
