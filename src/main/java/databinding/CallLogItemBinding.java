/*
 * Holds the views of one call-history row so a caller can fill them without repeated id searches.
 * bind walks eight child ids in a fixed order, stops at the first missing one and reports it by
 * resource name. Only when all are found does it build the binding. The root is used twice, as
 * rootView (returned by getRoot) and as parentLayout, so both fields refer to the same
 * ConstraintLayout. The constructor is public and takes the views positionally, in the same order
 * as the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/call_log_layout.xml: one row of the call history.
 */
public final class CallLogItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView callContact;
    @NonNull
    public final TextView callDuration;
    @NonNull
    public final TextView callTime;
    @NonNull
    public final ImageView callTypeIcon;
    @NonNull
    public final TextView callTypeTxt;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final ImageView deleteRecord;
    @NonNull
    public final TextView network;
    @NonNull
    public final ConstraintLayout parentLayout;

    /**
     * Nothing is checked here. A direct caller must supply the non-null views the annotations
     * promise, and may pass a parentLayout other than rootView, which bind never does.
     */
    public CallLogItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callContact,
            @NonNull TextView callDuration, @NonNull TextView callTime, @NonNull ImageView callTypeIcon,
            @NonNull TextView callTypeTxt, @NonNull TextView contactName, @NonNull ImageView deleteRecord,
            @NonNull TextView network, @NonNull ConstraintLayout parentLayout) {
        this.rootView = rootView;
        this.callContact = callContact;
        this.callDuration = callDuration;
        this.callTime = callTime;
        this.callTypeIcon = callTypeIcon;
        this.callTypeTxt = callTypeTxt;
        this.contactName = contactName;
        this.deleteRecord = deleteRecord;
        this.network = network;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is left unattached and the caller must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params suited to
        // that parent; addView then keeps those params.
        View root = inflater.inflate(R.layout.call_log_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallLogItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and the first null ends the search. If both callContact
            // and network are absent, only callContact is reported.
            id = R.id.callContact;
            ImageView callContact = ViewBindings.findChildViewById(rootView, id);
            if (callContact == null) break missingId;
            id = R.id.callDuration;
            TextView callDuration = ViewBindings.findChildViewById(rootView, id);
            if (callDuration == null) break missingId;
            id = R.id.callTime;
            TextView callTime = ViewBindings.findChildViewById(rootView, id);
            if (callTime == null) break missingId;
            id = R.id.callTypeIcon;
            ImageView callTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (callTypeIcon == null) break missingId;
            id = R.id.callTypeTxt;
            TextView callTypeTxt = ViewBindings.findChildViewById(rootView, id);
            if (callTypeTxt == null) break missingId;
            id = R.id.contactName;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) break missingId;
            id = R.id.deleteRecord;
            ImageView deleteRecord = ViewBindings.findChildViewById(rootView, id);
            if (deleteRecord == null) break missingId;
            id = R.id.network;
            TextView network = ViewBindings.findChildViewById(rootView, id);
            if (network == null) break missingId;
            // parentLayout is not searched for by id; it is the root itself, so anything set on
            // parentLayout, such as a click listener, applies to the whole row.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;
            return new CallLogItemBinding((ConstraintLayout) rootView, callContact, callDuration, callTime,
                    callTypeIcon, callTypeTxt, contactName, deleteRecord, network, parentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
