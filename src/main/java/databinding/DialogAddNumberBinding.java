/*
 * Binds the add-number dialog layout to typed fields. inflate builds the tree from
 * R.layout.dialog_add_number, and bind checks that it holds the numberInput EditText under a
 * LinearLayout root. The binding only references existing views and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/dialog_add_number.xml: the plain add-number dialog of the blocked-numbers screen.
 */
public final class DialogAddNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText numberInput;

    private DialogAddNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText numberInput) {
        this.rootView = rootView;
        this.numberInput = numberInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then adds the root by hand, so the returned root is the dialog
        // layout, not parent. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.numberInput;
            EditText numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) break missingId;
            // Reached only when numberInput was found. The cast fails with ClassCastException if
            // the root is not a LinearLayout.
            return new DialogAddNumberBinding((LinearLayout) rootView, numberInput);
        }
        // numberInput is the only lookup, so id still holds R.id.numberInput here and the message
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
