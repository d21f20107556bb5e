/*
 * Wraps one blocked-number row: the ConstraintLayout root plus the name and number texts and the
 * delete image beneath it. bind is the checked path: it resolves the three children by id and
 * throws on the first absent one, naming it. The constructor is public, so code can also build an
 * instance from views it already holds, skipping those checks.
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
 * View binding of res/layout/blocked_list_item.xml: one row of the blocked-numbers list (name, number, unblock button).
 */
public final class BlockedNumberItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final TextView contactNumber;
    @NonNull
    public final ImageView delete;

    /**
     * Parameter order differs from field order: delete comes first and rootView last, so
     * positional callers must follow this signature, not the field list.
     */
    public BlockedNumberItemBinding(@NonNull ImageView delete, @NonNull TextView contactName, @NonNull TextView contactNumber, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.delete = delete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockedNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockedNumberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.blocked_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockedNumberItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contactName;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName == null) break missingId;
            id = R.id.contactNumber;
            TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
            if (contactNumber == null) break missingId;
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) break missingId;
            // The root is cast, not looked up, so a root that is not a ConstraintLayout ends in
            // ClassCastException rather than the missing-view message.
            return new BlockedNumberItemBinding(delete, contactName, contactNumber, (ConstraintLayout) rootView);
        }
        // getResourceName yields the package:type/entry name of the id left by the last lookup, so
        // the message names exactly the child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
