/*
 * Binds the call-waiting panel: accept and reject images plus the new caller's name and number,
 * under a LinearLayout root. bind resolves the four children by id in order and throws on the
 * first missing one, naming it; otherwise it builds the binding through the private constructor.
 * The layout field is not a separate child: bind sets it to the root, so layout and getRoot return
 * the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/calling_new_incoming_call.xml: the call-waiting panel: the second caller with answer and reject.
 */
public final class CallingNewIncomingCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView accept;
    /**
     * Holds the same object as rootView, so changes made through it, such as visibility, affect
     * the whole panel.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView newCallerName;
    @NonNull
    public final TextView newCallerNumber;
    @NonNull
    public final ImageView reject;

    private CallingNewIncomingCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView accept, @NonNull LinearLayout layout, @NonNull TextView newCallerName, @NonNull TextView newCallerNumber, @NonNull ImageView reject) {
        this.rootView = rootView;
        this.accept = accept;
        this.layout = layout;
        this.newCallerName = newCallerName;
        this.newCallerNumber = newCallerNumber;
        this.reject = reject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallingNewIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallingNewIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach stays false so inflate returns the new view, not parent; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.calling_new_incoming_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallingNewIncomingCallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids are checked in the order accept, new_caller_name, new_caller_number, reject.
            // If both the name and reject are missing, only new_caller_name is reported, because
            // the block is left at the first failure.
            id = R.id.accept;
            ImageView accept = ViewBindings.findChildViewById(rootView, id);
            if (accept == null) break missingId;

            id = R.id.new_caller_name;
            TextView newCallerName = ViewBindings.findChildViewById(rootView, id);
            if (newCallerName == null) break missingId;

            id = R.id.new_caller_number;
            TextView newCallerNumber = ViewBindings.findChildViewById(rootView, id);
            if (newCallerNumber == null) break missingId;

            id = R.id.reject;
            ImageView reject = ViewBindings.findChildViewById(rootView, id);
            if (reject == null) break missingId;

            // Not found by id: the root is cast and reused, which throws ClassCastException if the
            // root is not a LinearLayout.
            LinearLayout layout = (LinearLayout) rootView;

            return new CallingNewIncomingCallBinding((LinearLayout) rootView, accept, layout, newCallerName, newCallerNumber, reject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
