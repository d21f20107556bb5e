/*
 * Holds two telecom calls together, one passed as active and one as on hold, as immutable public
 * fields.
 */
package ads;

import android.telecom.Call;

import androidx.annotation.NonNull;

public final class ActiveAndHeldCallFragment {
    @NonNull
    public final Call activeCall, heldCall;

    public ActiveAndHeldCallFragment(@NonNull final Call active, @NonNull final Call onHold) {
        this.activeCall = active;
        this.heldCall = onHold;
    }
}
