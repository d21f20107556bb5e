package ads;

import android.telecom.Call;

import androidx.annotation.NonNull;
import androidx.fragment.app.b0_2;

/**
 * Holds the active and the held call, both fixed at construction.
 */
public final class ActiveAndHeldCallFragment extends b0_2 {
    @NonNull
    public final Call activeCall, heldCall;

    public ActiveAndHeldCallFragment(@NonNull final Call active, @NonNull final Call onHold) {
        this.activeCall = active;
        this.heldCall = onHold;
    }
}
