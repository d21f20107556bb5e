/*
 * Handles the billing library's product-details answer. It logs the result, copies the list and
 * stores the copy on the BillingManager, then hands that same copy to the PlansQueryListener on
 * the activity's UI thread.
 */
package responses;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import billing.BillingManager;
import callbacks.PlansQueryListener;

/**
 * Receives the answer to the plans' product-details query: keeps the details in the BillingManager
 * (the purchase button reads them there) and has the screen show them.
 */
public final class ProductDetailsResultListener implements ProductDetailsResponseListener {
    public final PlansQueryListener listener;
    public final BillingManager billingManager;

    public ProductDetailsResultListener(PlansQueryListener listener, BillingManager billingManager) {
        this.listener = listener;
        this.billingManager = billingManager;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
        Log.d("billing", "product details: " + billingResult + ", found " + productDetailsList.size());
        // The manager and the listener share this one copy, so the screen sees exactly the list
        // that was stored.
        List<ProductDetails> found = new ArrayList<>(productDetailsList);
        billingManager.productDetailsList = found;
        // productDetailsList is set before the callback is posted, so the listener can rely on it.
        // runOnUiThread runs the callback at once when this is already the UI thread.
        billingManager.activity.runOnUiThread(() -> listener.onPlansLoaded(billingResult, found));
    }
}
