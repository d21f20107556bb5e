/*
 * Groups the navigation drawer's menu rows and divider into one object. Unlike the other bindings
 * it keeps no root field: the constructor is public, takes only the ten child views, and getRoot
 * derives the root on each call from border's current parent. bind and inflate still build it from
 * a drawer.xml tree, but they discard rootView after the lookups. From then on the root depends on
 * where border sits in the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/drawer.xml, the menu of MainActivity's navigation drawer. MainActivity builds
 * it from the views it looks up itself; the root is the parent of those views.
 */
public final class DrawerBinding implements ViewBinding {
    @NonNull
    public final TextView allContactsTxt;
    /**
     * Plain View divider. Besides being bound like the rows, it is the anchor getRoot uses to find
     * the root.
     */
    @NonNull
    public final View border;
    @NonNull
    public final TextView favoriteTxt;
    @NonNull
    public final TextView historyTxt;
    @NonNull
    public final TextView moreAppsTxt;
    @NonNull
    public final TextView privacyPolicyTxt;
    @NonNull
    public final TextView rateUsTxt;
    @NonNull
    public final TextView recordingsTxt;
    @NonNull
    public final TextView settingsTxt;
    @NonNull
    public final TextView shareTxt;

    /**
     * Stores the views as given. It neither checks them nor requires them to share a parent, so
     * getRoot's answer depends on border alone.
     */
    public DrawerBinding(@NonNull TextView allContactsTxt, @NonNull View border, @NonNull TextView favoriteTxt, @NonNull TextView historyTxt, @NonNull TextView moreAppsTxt, @NonNull TextView privacyPolicyTxt, @NonNull TextView rateUsTxt, @NonNull TextView recordingsTxt, @NonNull TextView settingsTxt, @NonNull TextView shareTxt) {
        this.allContactsTxt = allContactsTxt;
        this.border = border;
        this.favoriteTxt = favoriteTxt;
        this.historyTxt = historyTxt;
        this.moreAppsTxt = moreAppsTxt;
        this.privacyPolicyTxt = privacyPolicyTxt;
        this.rateUsTxt = rateUsTxt;
        this.recordingsTxt = recordingsTxt;
        this.settingsTxt = settingsTxt;
        this.shareTxt = shareTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns border's direct parent, which is the drawer's root only when border sits
        // directly inside it. Because it is computed on every call rather than stored, it follows
        // border if border is moved to another container.
        return (View) border.getParent();
    }

    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the drawer layout itself; addView then
        // attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow field order. A missing row such as historyTxt stops the search before
            // moreAppsTxt and the later rows are tried.
            id = R.id.allContactsTxt;
            TextView allContactsTxt = ViewBindings.findChildViewById(rootView, id);
            if (allContactsTxt == null) break missingId;
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) break missingId;
            id = R.id.favoriteTxt;
            TextView favoriteTxt = ViewBindings.findChildViewById(rootView, id);
            if (favoriteTxt == null) break missingId;
            id = R.id.historyTxt;
            TextView historyTxt = ViewBindings.findChildViewById(rootView, id);
            if (historyTxt == null) break missingId;
            id = R.id.moreAppsTxt;
            TextView moreAppsTxt = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsTxt == null) break missingId;
            id = R.id.privacyPolicyTxt;
            TextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTxt == null) break missingId;
            id = R.id.rateUsTxt;
            TextView rateUsTxt = ViewBindings.findChildViewById(rootView, id);
            if (rateUsTxt == null) break missingId;
            id = R.id.recordingsTxt;
            TextView recordingsTxt = ViewBindings.findChildViewById(rootView, id);
            if (recordingsTxt == null) break missingId;
            id = R.id.settingsTxt;
            TextView settingsTxt = ViewBindings.findChildViewById(rootView, id);
            if (settingsTxt == null) break missingId;
            id = R.id.shareTxt;
            TextView shareTxt = ViewBindings.findChildViewById(rootView, id);
            if (shareTxt == null) break missingId;
            // The inflated rootView is not passed on; from here on the root is reached only
            // through border.
            return new DrawerBinding(allContactsTxt, border, favoriteTxt, historyTxt, moreAppsTxt, privacyPolicyTxt, rateUsTxt, recordingsTxt, settingsTxt, shareTxt);
        }
        // id holds the last lookup attempted, which is the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
