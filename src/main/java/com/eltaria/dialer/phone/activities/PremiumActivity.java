/*
 * Subscription purchase screen that lets the user pick a monthly or yearly plan and starts the
 * billing flow. onCreate checks each required view in turn and builds the binding from the views
 * it keeps. It then registers the back-press callback, creates a BillingManager with this activity
 * as its listener, and connects it. One shared selected-plan holder, starting at the monthly
 * product, is handed to the plan-card, purchase and manage listeners. querySubscriptionPlans
 * builds a subscription product-details query for the billing manager's two product ids and sends
 * it asynchronously. attachBaseContext applies the device's default language to the context.
 */
package com.eltaria.dialer.phone.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import billing.BillingListener;
import billing.BillingManager;

import callbacks.PlansQueryListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.eltaria.dialer.phone.R;
import com.google.android.material.card.MaterialCardView;

import databinding.ActivityPremiumBinding;

import handlers.MonthlyClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import listeners.PlanClickListener;
import listeners.PremiumBackPressedCallback;
import listeners.PremiumClickListener;

import locale.LocaleWrapper;

import responses.ProductDetailsResultListener;

import java.util.Arrays;
import java.util.Locale;

public final class PremiumActivity extends AppCompatActivity implements BillingListener {
    public static final int INITIAL_VALUE = 0;

    public ActivityPremiumBinding binding;
    /**
     * Read from the launching Intent in onCreate, and false when the extra "isFromMainActivity" is
     * absent.
     */
    public boolean isFromMainActivity;

    public BillingManager billingManager;
    public long lastActionTime;

    /**
     * Starting value of the shared selected-plan holder built in onCreate.
     */
    public final String monthlyProductId = "monthly_9.99";
    public final String yearlyProductId = "yearly_39.99";

    /**
     * Created together with the activity and holding a reference to it; it only takes effect once
     * onCreate adds it to the back-press dispatcher.
     */
    public final PremiumBackPressedCallback backPressedCallback = new PremiumBackPressedCallback(this);

    @Override
    public final void attachBaseContext(Context newBase) {
        // Throws NullPointerException naming "newBase" if the framework passes null.
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        Context context = LocaleWrapper.wrap(newBase, Locale.getDefault().getLanguage());
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        // Holds the id most recently checked, so after a break it is the missing view's id that
        // the exception at the end reports.
        int id;
        // Leaves the block with the id of the first required view that is missing
        missingId:
        {
            // The checks run in a fixed order, so when several views are missing only the first
            // one here is reported. Views checked only for presence, such as this one, are not
            // kept; only the ones stored in locals are passed to the binding.
            id = R.id.adsFreeExperience;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.anim;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.barrier;
            if ((Barrier) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(root, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.guideline;
            if ((Guideline) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.main;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.manage_subscription;
            AppCompatButton manageSubscription = (AppCompatButton) ViewBindings.findChildViewById(root, id);
            if (manageSubscription == null) {
                break missingId;
            }
            id = R.id.monthly;
            MaterialCardView monthly = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (monthly == null) {
                break missingId;
            }
            id = R.id.monthlyPriceTxt;
            TextView monthlyPriceTxt = (TextView) ViewBindings.findChildViewById(root, id);
            if (monthlyPriceTxt == null) {
                break missingId;
            }
            id = R.id.monthlySubTxt;
            TextView monthlySubTxt = (TextView) ViewBindings.findChildViewById(root, id);
            if (monthlySubTxt == null) {
                break missingId;
            }
            id = R.id.monthlyTxt;
            TextView monthlyTxt = (TextView) ViewBindings.findChildViewById(root, id);
            if (monthlyTxt == null) {
                break missingId;
            }
            id = R.id.perMonthTxt;
            TextView perMonthTxt = (TextView) ViewBindings.findChildViewById(root, id);
            if (perMonthTxt == null) {
                break missingId;
            }
            id = R.id.perYearTxt;
            TextView perYearTxt = (TextView) ViewBindings.findChildViewById(root, id);
            if (perYearTxt == null) {
                break missingId;
            }
            id = R.id.purchase;
            AppCompatButton purchase = (AppCompatButton) ViewBindings.findChildViewById(root, id);
            if (purchase == null) {
                break missingId;
            }
            id = R.id.restore;
            TextView restore = (TextView) ViewBindings.findChildViewById(root, id);
            if (restore == null) {
                break missingId;
            }
            id = R.id.terms;
            TextView terms = (TextView) ViewBindings.findChildViewById(root, id);
            if (terms == null) {
                break missingId;
            }
            id = R.id.title;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvBestValue;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvCancelAnytime;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvPopular;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.tvSubsCancelAnytime;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.unlimitedFamilies;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.unlimitedMembers;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.unlimitedPlaces;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.yearly;
            CardView yearly = (CardView) ViewBindings.findChildViewById(root, id);
            if (yearly == null) {
                break missingId;
            }
            id = R.id.yearlyPriceTxt;
            TextView yearlyPriceTxt = (TextView) ViewBindings.findChildViewById(root, id);
            if (yearlyPriceTxt == null) {
                break missingId;
            }
            id = R.id.yearlySubTxt;
            TextView yearlySubTxt = (TextView) ViewBindings.findChildViewById(root, id);
            if (yearlySubTxt == null) {
                break missingId;
            }
            id = R.id.yearlyTxt;
            TextView yearlyTxt = (TextView) ViewBindings.findChildViewById(root, id);
            if (yearlyTxt == null) {
                break missingId;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // Sixteen arguments are passed: the root and fifteen views. Many of them are
            // TextViews, so swapping two of them still compiles, and the order must match the
            // binding constructor's parameters exactly.
            this.binding = new ActivityPremiumBinding(rootLayout, btnClose, manageSubscription, monthly,
                    monthlyPriceTxt, monthlySubTxt, monthlyTxt, perMonthTxt, perYearTxt, purchase,
                    restore, terms, yearly, yearlyPriceTxt, yearlySubTxt, yearlyTxt);
            setContentView(rootLayout);

            // Added without a LifecycleOwner, so it stays registered until it is removed or
            // disabled, whatever the activity's lifecycle state.
            getOnBackPressedDispatcher().addCallback(backPressedCallback);

            // Get flag from Intent
            isFromMainActivity = getIntent().getBooleanExtra("isFromMainActivity", false);

            // Only the monthly card, the default selection, gets the bounce animation.
            Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.monthly.startAnimation(bounceAnim);

            billingManager = new BillingManager(this);
            // The listener is set before startConnection so that any callback raised while
            // connecting already finds this activity.
            billingManager.listener = this;

            billingManager.startConnection();

            // Store selected plan
            Ref.ObjectRef selectedPlan = new Ref.ObjectRef();
            // The same holder object is passed to both plan cards and to the purchase and manage
            // listeners, so a value written by one of them is what the others read later.
            selectedPlan.element = monthlyProductId;

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The int argument picks the action each listener performs. The three
            // PremiumClickListener instances use 0, 2 and 3, one value per view; the plan cards share
            // MonthlyClickListener (6 monthly, 7 yearly).
            binding.btnClose.setOnClickListener(new PremiumClickListener(this, 0));
            // PlanClickListener has its own action codes, separate from the ones above: 0 for
            // manage subscription and 1 for purchase. It also receives the binding.
            binding.manageSubscription.setOnClickListener(new PlanClickListener(binding, this, selectedPlan, 0));
            binding.purchase.setOnClickListener(new PlanClickListener(binding, this, selectedPlan, 1));

            binding.monthly.setOnClickListener(new MonthlyClickListener(this, 6, selectedPlan));
            binding.yearly.setOnClickListener(new MonthlyClickListener(this, 7, selectedPlan));
            binding.restore.setOnClickListener(new PremiumClickListener(this, 2));
            binding.terms.setOnClickListener(new PremiumClickListener(this, 3));
            // Returning here is the only way past the block; reaching the throw below means a
            // break fired.
            return;
        }
        // getResourceName returns the full name in the form package:id/name, which shows exactly
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void querySubscriptionPlans() {
        Log.d("billing", "get subscription plans");
        // Does nothing if called before onCreate has created the billing manager.
        if (billingManager != null) {
            PlansQueryListener listener = new PlansQueryListener(this);
            Log.d("billing", "query product details params");
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            // Exactly two products are queried, both of type "subs", the billing library's
            // subscription type. Each id field is cast to String, so a value of another type
            // throws ClassCastException.
            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[2];
            products[0] = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId((String) billingManager.firstProductId)
                    .setProductType("subs")
                    .build();
            products[1] = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId((String) billingManager.secondProductId)
                    .setProductType("subs")
                    .build();
            // Arrays.asList gives a fixed-size list backed by the array, which the builder takes
            // as the product list.
            paramsBuilder.setProductList(Arrays.asList(products));
            QueryProductDetailsParams params = paramsBuilder.build();
            Log.d("billing", "query product details async");
            // If the manager holds no client, the query is silently skipped and no result callback
            // ever runs.
            BillingClient billingClient = (BillingClient) billingManager.billingClient;
            if (billingClient != null) {
                // The query returns at once, and the result arrives later in
                // ProductDetailsResultListener, which holds both the plans listener for this
                // activity and the billing manager.
                billingClient.queryProductDetailsAsync(params, new ProductDetailsResultListener(listener, billingManager));
            }
        }
    }
}
