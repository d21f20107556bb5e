/*
 * Wraps the two views of the default-dialer check layout. inflate builds the view tree and hands
 * its root to bind, which looks up the button and the description below that root and stores them
 * with the root in an immutable holder. If either lookup fails, construction stops with an
 * exception that names the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/activity_check_default_dialer.xml: CheckDefaultDialerActivity.
 */
public final class ActivityCheckDefaultDialerBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the given root to LinearLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView description;

    private ActivityCheckDefaultDialerBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull TextView description) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckDefaultDialerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckDefaultDialerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout params
        // while inflate still returns this layout's own root. Passing attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_check_default_dialer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckDefaultDialerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            return new ActivityCheckDefaultDialerBinding((LinearLayout) rootView, button, description);
        }
        // id still holds the last id that was tried, so the message names the first view found
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
