/*
 * Tools screen fragment. onCreateView inflates the tools layout, checks that every required child
 * view is present and builds the view binding. onViewCreated then attaches a click listener to
 * each of six rows. The binding field carries the views from the first step to the second, so
 * onViewCreated depends on onCreateView having returned normally. onResume separately shows the
 * hosting MainActivity's top ad layout again when settings allow it. A missing view fails at once
 * with a NullPointerException naming the resource, instead of a null dereference later.
 */
package app.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.MainActivity;

import databinding.FragmentToolsBinding;
import app.listeners.ActionClickListener;
import app.listeners.MoreAppsClickListener;
import app.listeners.NavClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.ShareClickListener;
import settings.AppSettings;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsFragment extends Fragment {
    /**
     * Set only in onCreateView; any read before then throws UninitializedPropertyAccessException
     * through the Kotlin intrinsic.
     */
    public FragmentToolsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with the fragment's own inflater rather than the parameter, with
        // no parent and attach false, so the fragment framework adds the root to the container
        // itself.
        View root = getLayoutInflater().inflate(R.layout.fragment_tools, null, false);
        // missingId always holds the id currently being looked up, so the exception at the end names the
        // first view that is missing.
        int missingId = R.id.border;
        // Fifteen ids are checked in a fixed order. The comm label, the six icons and the title
        // are only checked for presence and are not kept in the binding.
        View border = ViewBindings.findChildViewById(root, R.id.border);
        if (border != null) {
            missingId = R.id.comm;
            if (((TextView) ViewBindings.findChildViewById(root, R.id.comm)) != null) {
                missingId = R.id.icMoreApps;
                if (((ImageView) ViewBindings.findChildViewById(root, R.id.icMoreApps)) != null) {
                    missingId = R.id.icPrivacyPolicy;
                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.icPrivacyPolicy)) != null) {
                        missingId = R.id.icRateUs;
                        if (((ImageView) ViewBindings.findChildViewById(root, R.id.icRateUs)) != null) {
                            missingId = R.id.icRecordings;
                            if (((ImageView) ViewBindings.findChildViewById(root, R.id.icRecordings)) != null) {
                                missingId = R.id.icSettings;
                                if (((ImageView) ViewBindings.findChildViewById(root, R.id.icSettings)) != null) {
                                    missingId = R.id.icShare;
                                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.icShare)) != null) {
                                        missingId = R.id.moreAppsTxt;
                                        TextView moreAppsTxt = (TextView) ViewBindings.findChildViewById(root, R.id.moreAppsTxt);
                                        if (moreAppsTxt != null) {
                                            missingId = R.id.privacyPolicyTxt;
                                            TextView privacyPolicyTxt = (TextView) ViewBindings.findChildViewById(root, R.id.privacyPolicyTxt);
                                            if (privacyPolicyTxt != null) {
                                                missingId = R.id.rateUsTxt;
                                                TextView rateUsTxt = (TextView) ViewBindings.findChildViewById(root, R.id.rateUsTxt);
                                                if (rateUsTxt != null) {
                                                    missingId = R.id.recordingsTxt;
                                                    TextView recordingsTxt = (TextView) ViewBindings.findChildViewById(root, R.id.recordingsTxt);
                                                    if (recordingsTxt != null) {
                                                        missingId = R.id.settingsTxt;
                                                        TextView settingsTxt = (TextView) ViewBindings.findChildViewById(root, R.id.settingsTxt);
                                                        if (settingsTxt != null) {
                                                            missingId = R.id.shareTxt;
                                                            TextView shareTxt = (TextView) ViewBindings.findChildViewById(root, R.id.shareTxt);
                                                            if (shareTxt != null) {
                                                                missingId = R.id.title;
                                                                if (((TextView) ViewBindings.findChildViewById(root, R.id.title)) != null) {
                                                                    // The root must be a ScrollView or the cast throws;
                                                                    // only the root, the border and the six row labels
                                                                    // go into the binding.
                                                                    binding = new FragmentToolsBinding((ScrollView) root, border, moreAppsTxt, privacyPolicyTxt, rateUsTxt, recordingsTxt, settingsTxt, shareTxt);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. A layout lacking icRateUs, for example, skips every
        // later check and reports icRateUs by the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // super.onResume() must be called, or the fragment framework throws
        // SuperNotCalledException.
        super.onResume();
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast assumes the host is MainActivity.
        MainActivity activity = (MainActivity) requireActivity();
        // Only a GONE layout is made visible, and only while AppSettings.enabled is true. A
        // visible layout is never hidden here, and an INVISIBLE one is left as it is.
        if (activity.getTopAdLayout().getVisibility() == View.GONE && AppSettings.enabled) {
            activity.getTopAdLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // this.binding is read again and null-checked before every assignment, so a missing
        // binding fails on the first row.
        FragmentToolsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The int passed along with this fragment is read by each listener class, not here.
        NavigationClickListener clickListener = new NavigationClickListener(6, this);
        // Rows are wired in the order recordings, settings, privacy policy, share, more apps, rate
        // us; setOnClickListener replaces any listener set before.
        binding.recordings.setOnClickListener(clickListener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SettingsClickListener settingsClickListener = new SettingsClickListener(4, this);
        binding.settings.setOnClickListener(settingsClickListener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The privacy row opens the web page (ActionClickListener's default branch); the store
        // listing (NavClickListener 4) is what the rate-us row is for.
        ActionClickListener privacyPolicy = new ActionClickListener(4, this);
        binding.privacyPolicy.setOnClickListener(privacyPolicy);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShareClickListener shareClickListener = new ShareClickListener(3, this);
        binding.share.setOnClickListener(shareClickListener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MoreAppsClickListener moreAppsClickListener = new MoreAppsClickListener(3, this);
        binding.moreApps.setOnClickListener(moreAppsClickListener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Last of the six rows; once binding is set, every row ends up with a listener.
        NavClickListener rateUs = new NavClickListener(4, this);
        binding.rateUs.setOnClickListener(rateUs);
    }
}
