/*
 * Binds the blocked-numbers screen layout: a RecyclerView of blocked entries with an empty-list
 * text, controls for adding a number, a checkbox for blocking unknown callers, and banner ad
 * containers with a loading text. The static inflate overloads create the tree from the layout and
 * defer to bind. bind locates every required view beneath a LinearLayout root and either returns a
 * fully populated immutable holder or throws, naming the first absent id. Because bind checks
 * every view, no field is null after construction and callers can use them without checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/activity_manage_blocked_numbers.xml: the blocked-numbers screen.
 */
public final class ActivityManageBlockedNumbersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Both FrameLayouts are plain containers at fixed ids. bind checks that they exist but not
     * what they contain.
     */
    @NonNull
    public final FrameLayout adaptiveBannerLayout;
    @NonNull
    public final Button addBlockNumber;
    @NonNull
    public final ImageView addNumber;
    @NonNull
    public final CheckBox blockUnknownCheckbox;
    /**
     * The id keeps its RV suffix as written, R.id.blockedNumbersRV. A rename in the layout must
     * match it, or bind fails.
     */
    @NonNull
    public final RecyclerView blockedNumbersRV;
    @NonNull
    public final TextView loadingAdText;
    @NonNull
    public final TextView noBlockedContacts;
    @NonNull
    public final FrameLayout topAdLayout;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found.
     */
    private ActivityManageBlockedNumbersBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adaptiveBannerLayout, @NonNull Button addBlockNumber, @NonNull ImageView addNumber, @NonNull CheckBox blockUnknownCheckbox, @NonNull RecyclerView blockedNumbersRV, @NonNull TextView loadingAdText, @NonNull TextView noBlockedContacts, @NonNull FrameLayout topAdLayout) {
        this.rootView = rootView;
        this.adaptiveBannerLayout = adaptiveBannerLayout;
        this.addBlockNumber = addBlockNumber;
        this.addNumber = addNumber;
        this.blockUnknownCheckbox = blockUnknownCheckbox;
        this.blockedNumbersRV = blockedNumbersRV;
        this.loadingAdText = loadingAdText;
        this.noBlockedContacts = noBlockedContacts;
        this.topAdLayout = topAdLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens below through addView, so the
        // returned view is this layout's root and not parent.
        View root = inflater.inflate(R.layout.activity_manage_blocked_numbers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageBlockedNumbersBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the field order. Each id assignment comes before its lookup, so a break
        // leaves id on the missing view.
        missingId: {
            id = R.id.adaptiveBannerLayout;
            FrameLayout adaptiveBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (adaptiveBannerLayout == null) break missingId;
            id = R.id.addBlockNumber;
            Button addBlockNumber = ViewBindings.findChildViewById(rootView, id);
            if (addBlockNumber == null) break missingId;
            id = R.id.addNumber;
            ImageView addNumber = ViewBindings.findChildViewById(rootView, id);
            if (addNumber == null) break missingId;
            id = R.id.blockUnknownCheckbox;
            CheckBox blockUnknownCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (blockUnknownCheckbox == null) break missingId;
            id = R.id.blockedNumbersRV;
            RecyclerView blockedNumbersRV = ViewBindings.findChildViewById(rootView, id);
            if (blockedNumbersRV == null) break missingId;
            id = R.id.loadingAdText;
            TextView loadingAdText = ViewBindings.findChildViewById(rootView, id);
            if (loadingAdText == null) break missingId;
            id = R.id.noBlockedContacts;
            TextView noBlockedContacts = ViewBindings.findChildViewById(rootView, id);
            if (noBlockedContacts == null) break missingId;
            id = R.id.topAdLayout;
            FrameLayout topAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (topAdLayout == null) break missingId;
            // The root cast assumes the layout's top element is a LinearLayout. Any other type
            // throws ClassCastException here, after all the children were found.
            return new ActivityManageBlockedNumbersBinding((LinearLayout) rootView, adaptiveBannerLayout, addBlockNumber, addNumber, blockUnknownCheckbox, blockedNumbersRV, loadingAdText, noBlockedContacts, topAdLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking noBlockedContacts gives a message ending in
        // id/noBlockedContacts.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
