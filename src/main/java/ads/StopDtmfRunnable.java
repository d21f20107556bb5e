/*
 * Stops the DTMF tone on CallManager.call when run, and does nothing if no call is set.
 */
package ads;

import com.eltaria.dialer.phone.utils.CallManager;

public final class StopDtmfRunnable implements Runnable {
    @Override
    public void run() {
        if(CallManager.call != null){
            CallManager.call.stopDtmfTone();
        }
    }
}
