/*
 * Runs the subscription screen's billing. The listener must be set before startConnection's setup
 * finishes, because onBillingSetupFinished hands control to it to query the plans.
 * onPurchasesUpdated turns each purchase result into a toast. The product ids are read from the
 * activity once, at construction.
 */
package billing;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.eltaria.dialer.phone.activities.PremiumActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Play Billing client of the subscription screen: connects it, tells the listener when
 * it is ready, keeps the product details last found for the two plans, and reports the outcome of
 * a purchase flow. Nothing here marks the user as premium.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public final PremiumActivity activity;
    public final BillingClient billingClient;
    /** Product ids of the monthly and the yearly plan ("subs"). */
    public final String firstProductId;
    public final String secondProductId;
    @Nullable
    public BillingListener listener;
    /** The plans' details from the last query; empty while none were found. */
    public List<ProductDetails> productDetailsList = new ArrayList<>();

    public BillingManager(PremiumActivity activity) {
        this.activity = activity;
        // The ids are read once here, so reassigning the activity's fields later does not change
        // what the manager holds.
        this.firstProductId = activity.monthlyProductId;
        this.secondProductId = activity.yearlyProductId;
        // setListener(this) routes every purchase result to onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    public void startConnection() {
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.d("billing", "setup finished: " + billingResult);
        // Any other response code, or a null listener, leaves the plans unqueried with only the
        // log line.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && listener != null) {
            listener.querySubscriptionPlans();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logged; the client connects again only when startConnection is called again.
        Log.d("billing", "service disconnected");
    }

    /**
     * The outcome of a purchase flow started by PlanClickListener.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Log.d("billing", "purchases updated: " + billingResult);
        int code = billingResult.getResponseCode();
        String message;
        // Example: OK with a null or empty purchase list falls to "Purchase failed", as does any
        // code other than OK and USER_CANCELED.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            message = "Subscription purchased";
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            message = "Purchase cancelled";
        } else {
            message = "Purchase failed";
        }
        // runOnUiThread runs the toast at once when already on the UI thread, and otherwise posts
        // it there.
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
