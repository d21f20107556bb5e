/*
 * Builds a typed handle over the block-number dialog's views: two buttons, the number field and
 * the contacts text, all under a LinearLayout root. inflate creates the view tree and hands it to
 * bind, which looks up each view by id in a fixed order. It builds the binding only when all four
 * are found, so every public field is non-null for the binding's life. Callers read the fields
 * directly; nothing here attaches listeners or keeps state beyond the view references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/block_number_dialog.xml: the dialog that blocks a typed number or opens the contact picker.
 */
public final class BlockNumberDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button blockNumber;
    @NonNull
    public final Button cancel;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final TextView selectFromContacts;

    private BlockNumberDialogBinding(@NonNull LinearLayout rootView, @NonNull Button blockNumber, @NonNull Button cancel, @NonNull EditText phoneNumber, @NonNull TextView selectFromContacts) {
        this.rootView = rootView;
        this.blockNumber = blockNumber;
        this.cancel = cancel;
        this.phoneNumber = phoneNumber;
        this.selectFromContacts = selectFromContacts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.block_number_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockNumberDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before every lookup so that, on a break, it still holds the id that
            // failed. For example, if cancel is absent, id equals R.id.cancel, phoneNumber and
            // selectFromContacts are never searched, and the message names the cancel entry.
            id = R.id.blockNumber;
            Button blockNumber = ViewBindings.findChildViewById(rootView, id);
            if (blockNumber == null) break missingId;
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) break missingId;
            id = R.id.phoneNumber;
            EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) break missingId;
            id = R.id.selectFromContacts;
            TextView selectFromContacts = ViewBindings.findChildViewById(rootView, id);
            if (selectFromContacts == null) break missingId;
            return new BlockNumberDialogBinding((LinearLayout) rootView, blockNumber, cancel, phoneNumber, selectFromContacts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
