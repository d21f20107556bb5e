/*
 * Resets the PIN entry view of the activity reached through the given PinCodeListener;
 * PinLockTaskRunnable posts it 700 ms after storing the first PIN entry.
 */
package app.listeners;

import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity1.PinCodeListener;

public final class PinLockResetRunnable implements Runnable {
    public final PinCodeListener owner;

    public PinLockResetRunnable(PinCodeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.pinLockView.resetPinLockView();
    }
}
