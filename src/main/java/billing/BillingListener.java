/*
 * Called only after billing setup finishes with OK and while BillingManager has a listener set.
 */
package billing;

/**
 * Told by BillingManager once the billing client is connected, so that the plans can be queried.
 */
public interface BillingListener {
    void querySubscriptionPlans();
}
