/*
 * Passing true to super registers the callback enabled, so it takes over the back gesture and
 * routes it to PremiumClickListener.close, which may open the dialer before finishing.
 */
package listeners;

import androidx.activity.OnBackPressedCallback;

import com.eltaria.dialer.phone.activities.PremiumActivity;

/**
 * Back on the subscription screen does what its close button does.
 */
public final class PremiumBackPressedCallback extends OnBackPressedCallback {
    public final PremiumActivity activity;

    public PremiumBackPressedCallback(PremiumActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        PremiumClickListener.close(activity);
    }
}
