/*
 * Fills the two price labels once product details arrive. onPlansLoaded runs showPrice for the
 * monthly id and the yearly id, and each call scans the same list for its own product.
 */
package callbacks;

import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.PremiumActivity;

import java.util.List;

/**
 * Shows the plans found by a product-details query on the subscription screen: each plan's price,
 * or "Not available" for a plan that was not found.
 */
public final class PlansQueryListener {
    public final PremiumActivity activity;

    public PlansQueryListener(PremiumActivity activity) {
        this.activity = activity;
    }

    public void onPlansLoaded(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        showPrice(activity.binding.monthlyPriceTxt, activity.monthlyProductId, productDetailsList);
        showPrice(activity.binding.yearlyPriceTxt, activity.yearlyProductId, productDetailsList);
    }

    private void showPrice(TextView priceView, String productId, List<ProductDetails> productDetailsList) {
        for (ProductDetails details : productDetailsList) {
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // A product counts only if its id matches and it has at least one subscription offer;
            // the first offer is the one priced.
            if (details.getProductId().equals(productId) && offers != null && !offers.isEmpty()) {
                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                if (!phases.isEmpty()) {
                    // The last pricing phase is shown. For a free-trial phase followed by a
                    // recurring phase, the recurring phase's price is the one shown.
                    priceView.setText(phases.get(phases.size() - 1).getFormattedPrice());
                    return;
                }
            }
        }
        // Reached when the list is empty, when no product matches, or when the matching offers
        // have no phases.
        priceView.setText(R.string.blocked_price_unavailable);
    }
}
