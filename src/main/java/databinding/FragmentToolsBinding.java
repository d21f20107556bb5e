/*
 * Binds the Tools page, a ScrollView holding a divider and six text rows for recordings, settings,
 * sharing, rating, more apps and privacy policy. bind looks the rows up under the same ids that
 * drawer.xml uses for its rows, but stores them under shorter field names. The binding only holds
 * references; handling clicks on the rows is left to its owner.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/fragment_tools.xml: the Tools page. Each row is its text view.
 */
public final class FragmentToolsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    /**
     * Divider view. It is required like the rows, so a layout without it fails to bind.
     */
    @NonNull
    public final View border;
    @NonNull
    public final TextView moreApps;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView rateUs;
    @NonNull
    public final TextView recordings;
    @NonNull
    public final TextView settings;
    @NonNull
    public final TextView share;

    /**
     * Public, so callers can also build an instance from views they found themselves; the views
     * are stored unchecked.
     */
    public FragmentToolsBinding(@NonNull ScrollView rootView, @NonNull View border, @NonNull TextView moreApps,
            @NonNull TextView privacyPolicy, @NonNull TextView rateUs, @NonNull TextView recordings,
            @NonNull TextView settings, @NonNull TextView share) {
        this.rootView = rootView;
        this.border = border;
        this.moreApps = moreApps;
        this.privacyPolicy = privacyPolicy;
        this.rateUs = rateUs;
        this.recordings = recordings;
        this.settings = settings;
        this.share = share;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the ScrollView itself is returned; with attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) break missingId;
            // Field names drop the Txt suffix of the ids, and an error message uses the id. For
            // example, a missing moreApps row is reported as id/moreAppsTxt.
            id = R.id.moreAppsTxt;
            TextView moreApps = ViewBindings.findChildViewById(rootView, id);
            if (moreApps == null) break missingId;
            id = R.id.privacyPolicyTxt;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) break missingId;
            id = R.id.rateUsTxt;
            TextView rateUs = ViewBindings.findChildViewById(rootView, id);
            if (rateUs == null) break missingId;
            id = R.id.recordingsTxt;
            TextView recordings = ViewBindings.findChildViewById(rootView, id);
            if (recordings == null) break missingId;
            id = R.id.settingsTxt;
            TextView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) break missingId;
            id = R.id.shareTxt;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) break missingId;
            // Throws ClassCastException if the root is not a ScrollView.
            return new FragmentToolsBinding((ScrollView) rootView, border, moreApps, privacyPolicy, rateUs,
                    recordings, settings, share);
        }
        // id is the first missing view in the order border, moreAppsTxt, privacyPolicyTxt,
        // rateUsTxt, recordingsTxt, settingsTxt, shareTxt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
