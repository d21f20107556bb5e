/*
 * Casts target by kind to the matching activity's PinCodeListener and reaches that activity's
 * pinLockView through it. Setting activated, clickable and enabled together lets the next PIN be
 * typed; a target whose type does not fit its kind throws ClassCastException.
 */
package handlers;

import com.andrognito.pinlockview.PinLockView;
import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1;
import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity2;

/**
 * Posted 700 ms after a full PIN entry: turns the PIN pad that onComplete switched off back on.
 * Kind 2 takes PinLockViewActivity1's listener, any other kind PinLockViewActivity2's.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        PinLockView pinLockView = kind == 2
                ? ((PinLockViewActivity1.PinCodeListener) target).activity.pinLockView
                : ((PinLockViewActivity2.PinCodeListener) target).activity.pinLockView;
        pinLockView.setActivated(true);
        pinLockView.setClickable(true);
        pinLockView.setEnabled(true);
    }
}
