/*
 * Reads the product id from the Ref.ObjectRef that the plan cards update, so it acts on the latest
 * card tap. Kind 0 builds a subscriptions page URI from that id and the package name and opens it
 * with a view intent, with a toast when no app can handle it. Any other kind searches
 * BillingManager's loaded product details for that id and launches the billing flow with its first
 * offer; when nothing matches, a toast says the plan is unavailable.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.eltaria.dialer.phone.activities.PremiumActivity;

import java.util.Collections;
import java.util.List;

import billing.BillingManager;
import databinding.ActivityPremiumBinding;
import kotlin.jvm.internal.Ref;

/**
 * Acts on the selected plan, by kind. 0: opens the plan's page in Google Play's subscription
 * settings; 1: starts the purchase flow for it, or says that the plan is not available when no
 * product details were found for it.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final ActivityPremiumBinding binding;
    public final PremiumActivity activity;
    public final Ref.ObjectRef<String> selectedPlan;
    public final int kind;

    public PlanClickListener(ActivityPremiumBinding binding, PremiumActivity activity, Ref.ObjectRef<String> selectedPlan, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.selectedPlan = selectedPlan;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String productId = selectedPlan.element;
        // Every kind other than 0, not only 1, takes the purchase path below.
        if (kind == 0) {
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + productId
                    + "&package=" + activity.getPackageName());
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        BillingManager billingManager = activity.billingManager;
        for (ProductDetails details : billingManager.productDetailsList) {
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // A product qualifies only when its id matches and it has at least one subscription
            // offer, since the flow needs an offer token; an empty productDetailsList skips the
            // loop and leads straight to the toast.
            if (details.getProductId().equals(productId) && offers != null && !offers.isEmpty()) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offers.get(0).getOfferToken())
                        .build();
                // The outcome arrives in BillingManager.onPurchasesUpdated.
                billingManager.billingClient.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
                return;
            }
        }
        Toast.makeText(activity, "This plan is not available right now", Toast.LENGTH_SHORT).show();
    }
}
