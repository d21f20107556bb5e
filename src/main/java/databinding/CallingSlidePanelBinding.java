/*
 * Wraps the slide-panel layout, whose LinearLayout root is the only view it exposes. Unlike the
 * sibling bindings, bind searches for no children, so it never throws for a missing id. panel and
 * getRoot both return that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/calling_slide_panel.xml: the panel that slides up with the in-call keypad.
 */
public final class CallingSlidePanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout panel;

    private CallingSlidePanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panel) {
        this.rootView = rootView;
        this.panel = panel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallingSlidePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallingSlidePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false keeps inflate returning the new panel rather than parent, which is what
        // bind casts.
        View root = inflater.inflate(R.layout.calling_slide_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallingSlidePanelBinding bind(@NonNull View rootView) {
        // The only check is the cast: a root that is not a LinearLayout throws ClassCastException
        // here.
        LinearLayout panel = (LinearLayout) rootView;
        return new CallingSlidePanelBinding((LinearLayout) rootView, panel);
    }
}
