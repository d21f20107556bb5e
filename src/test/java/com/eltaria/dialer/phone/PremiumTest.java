/*
 * Drives PremiumActivity with a billing client that returns no product details and checks each
 * button in turn. Both prices read "Not available", and purchase only shows a toast and leaves the
 * product list empty. Restore shows its toast once the main looper runs. Manage subscription opens
 * a VIEW intent whose sku query names the plan chosen just before it. Close starts MainActivity
 * and finishes the screen. All steps share one activity, so the yearly click must come before
 * manage subscription.
 */
package com.eltaria.dialer.phone;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.PremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D24: the premium screen with the billing client that finds no plans: nothing can be bought. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void noPlansListedPurchaseEndsUnpaidButtonsWork() {
        PremiumActivity premium = Robolectric.setupActivity(PremiumActivity.class);
        // Prices are filled in once the billing query is answered on the main looper, so the
        // looper is drained before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not available", premium.binding.monthlyPriceTxt.getText().toString());
        assertEquals("Not available", premium.binding.yearlyPriceTxt.getText().toString());

        premium.binding.purchase.performClick();
        assertEquals("This plan is not available right now", ShadowToast.getTextOfLatestToast());
        assertTrue(premium.billingManager.productDetailsList.isEmpty());

        premium.binding.restore.performClick();
        // The restore result also arrives through the main looper, so the looper is drained again
        // before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No subscription found to restore", ShadowToast.getTextOfLatestToast());

        // Selecting yearly decides which product id the manage link carries in its sku parameter.
        premium.binding.yearly.performClick();
        premium.binding.manageSubscription.performClick();
        Intent manage = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("yearly_39.99", manage.getData().getQueryParameter("sku"));

        premium.binding.btnClose.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(premium.isFinishing());
    }
}
