/*
 * Binds the subscription screen's layout: a close icon, monthly and yearly plan cards each with
 * title, subtitle, price and period texts, purchase and manage-subscription buttons, and restore
 * and terms texts, all under a ConstraintLayout root. inflate creates the tree, and bind resolves
 * fifteen ids beneath the root in a fixed order, building one holder only when all of them exist.
 * The first absent id stops the search and is reported through a NullPointerException carrying its
 * resource name, so later views are never looked up in that case.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/activity_premium.xml: the subscription screen.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts whatever view it receives to this
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnClose;
    /**
     * AppCompatButton, so the views at manage_subscription and purchase must be that class or a
     * subclass for bind's assignments to succeed.
     */
    @NonNull
    public final AppCompatButton manageSubscription;
    /**
     * The monthly card is a MaterialCardView while the yearly one is a plain CardView. Because
     * MaterialCardView extends CardView, the yearly lookup also accepts a MaterialCardView, but
     * the monthly lookup does not accept a plain CardView.
     */
    @NonNull
    public final MaterialCardView monthly;
    @NonNull
    public final TextView monthlyPriceTxt;
    @NonNull
    public final TextView monthlySubTxt;
    @NonNull
    public final TextView monthlyTxt;
    @NonNull
    public final TextView perMonthTxt;
    @NonNull
    public final TextView perYearTxt;
    @NonNull
    public final AppCompatButton purchase;
    @NonNull
    public final TextView restore;
    @NonNull
    public final TextView terms;
    @NonNull
    public final CardView yearly;
    @NonNull
    public final TextView yearlyPriceTxt;
    @NonNull
    public final TextView yearlySubTxt;
    @NonNull
    public final TextView yearlyTxt;

    /**
     * Public and unchecked. Unlike bind, it accepts any views, so a holder built here carries no
     * guarantee that its views come from this layout.
     */
    public ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull AppCompatButton manageSubscription, @NonNull MaterialCardView monthly, @NonNull TextView monthlyPriceTxt, @NonNull TextView monthlySubTxt, @NonNull TextView monthlyTxt, @NonNull TextView perMonthTxt, @NonNull TextView perYearTxt, @NonNull AppCompatButton purchase, @NonNull TextView restore, @NonNull TextView terms, @NonNull CardView yearly, @NonNull TextView yearlyPriceTxt, @NonNull TextView yearlySubTxt, @NonNull TextView yearlyTxt) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.manageSubscription = manageSubscription;
        this.monthly = monthly;
        this.monthlyPriceTxt = monthlyPriceTxt;
        this.monthlySubTxt = monthlySubTxt;
        this.monthlyTxt = monthlyTxt;
        this.perMonthTxt = perMonthTxt;
        this.perYearTxt = perYearTxt;
        this.purchase = purchase;
        this.restore = restore;
        this.terms = terms;
        this.yearly = yearly;
        this.yearlyPriceTxt = yearlyPriceTxt;
        this.yearlySubTxt = yearlySubTxt;
        this.yearlyTxt = yearlyTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so inflate returns this layout's ConstraintLayout root with
        // parent-derived layout params. Attaching to the parent is a separate addView step.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;
            // Ids mix styles: this one is snake_case and maps to the camelCase field
            // manageSubscription, while most of the others are already camelCase.
            id = R.id.manage_subscription;
            AppCompatButton manageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (manageSubscription == null) break missingId;
            id = R.id.monthly;
            MaterialCardView monthly = ViewBindings.findChildViewById(rootView, id);
            if (monthly == null) break missingId;
            id = R.id.monthlyPriceTxt;
            TextView monthlyPriceTxt = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPriceTxt == null) break missingId;
            id = R.id.monthlySubTxt;
            TextView monthlySubTxt = ViewBindings.findChildViewById(rootView, id);
            if (monthlySubTxt == null) break missingId;
            id = R.id.monthlyTxt;
            TextView monthlyTxt = ViewBindings.findChildViewById(rootView, id);
            if (monthlyTxt == null) break missingId;
            id = R.id.perMonthTxt;
            TextView perMonthTxt = ViewBindings.findChildViewById(rootView, id);
            if (perMonthTxt == null) break missingId;
            id = R.id.perYearTxt;
            TextView perYearTxt = ViewBindings.findChildViewById(rootView, id);
            if (perYearTxt == null) break missingId;
            id = R.id.purchase;
            AppCompatButton purchase = ViewBindings.findChildViewById(rootView, id);
            if (purchase == null) break missingId;
            id = R.id.restore;
            TextView restore = ViewBindings.findChildViewById(rootView, id);
            if (restore == null) break missingId;
            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) break missingId;
            id = R.id.yearly;
            CardView yearly = ViewBindings.findChildViewById(rootView, id);
            if (yearly == null) break missingId;
            id = R.id.yearlyPriceTxt;
            TextView yearlyPriceTxt = ViewBindings.findChildViewById(rootView, id);
            if (yearlyPriceTxt == null) break missingId;
            id = R.id.yearlySubTxt;
            TextView yearlySubTxt = ViewBindings.findChildViewById(rootView, id);
            if (yearlySubTxt == null) break missingId;
            id = R.id.yearlyTxt;
            TextView yearlyTxt = ViewBindings.findChildViewById(rootView, id);
            if (yearlyTxt == null) break missingId;
            // Every argument here has passed its null check. rootView is cast to ConstraintLayout,
            // which throws ClassCastException for a root of a different type.
            return new ActivityPremiumBinding((ConstraintLayout) rootView, btnClose, manageSubscription, monthly, monthlyPriceTxt, monthlySubTxt, monthlyTxt, perMonthTxt, perYearTxt, purchase, restore, terms, yearly, yearlyPriceTxt, yearlySubTxt, yearlyTxt);
        }
        // id is the last value assigned before the break. For example, a layout with no yearly
        // card yields a message ending in id/yearly, since the eleven earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
