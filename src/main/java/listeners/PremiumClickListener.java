/*
 * Switches on kind for each button, and its static close is shared with the back-press callback so
 * both exits behave alike. Restore queries subscription purchases asynchronously and shows its
 * toast through runOnUiThread, which puts it on the UI thread whichever thread runs the listener.
 * Kind 1 and any other unlisted kind do nothing.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.PremiumActivity;

/**
 * Buttons of the subscription screen, by kind. 0: close (back to the dialer when the screen was
 * not opened from it); 2: restore, which looks up the user's subscriptions; 3: terms of use.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final int kind;

    public PremiumClickListener(PremiumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                close(activity);
                break;
            case 2:
                BillingClient billingClient = activity.billingManager.billingClient;
                // The message depends only on whether purchases is empty; billingResult is not
                // read.
                billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        (billingResult, purchases) -> activity.runOnUiThread(() -> Toast.makeText(activity,
                                purchases.isEmpty() ? "No subscription found to restore" : "Subscription restored",
                                Toast.LENGTH_SHORT).show()));
                break;
            case 3:
                try {
                    // Opens the terms page in whatever app handles the view intent; the toast
                    // covers the case where none does.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Leaves the subscription screen; when it was not opened from the dialer, the dialer opens.
     */
    public static void close(PremiumActivity activity) {
        // The dialer is started while this activity is still alive, and finish follows in either
        // case.
        if (!activity.isFromMainActivity) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
