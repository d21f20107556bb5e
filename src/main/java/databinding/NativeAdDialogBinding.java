/*
 * Binds the native-ad dialog layout: a close button, an action button, a frame, a placeholder and
 * a nested native ad layout, under a LinearLayout root. bind verifies each child by id in field
 * order and binds the nested layout through NativeAdLayoutBinding.bind, so every field is non-null
 * once it returns. The constructor is private, so bind, called directly or through inflate, is the
 * only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltaria.dialer.phone.R;

/**
 * View binding of res/layout/native_ad_dialog.xml.
 */
public final class NativeAdDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final FrameLayout adFrame;
    /**
     * adFrame and adPlaceholder are both in this tree. The binding holds both at once and does not
     * choose which one is shown.
     */
    @NonNull
    public final LinearLayout adPlaceholder;
    @NonNull
    public final ImageView closeButton;
    /**
     * Nested binding built in bind from the native_ad_layout view; this class keeps no separate
     * reference to that view.
     */
    @NonNull
    public final NativeAdLayoutBinding nativeAdLayout;

    private NativeAdDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton, @NonNull FrameLayout adFrame, @NonNull LinearLayout adPlaceholder, @NonNull ImageView closeButton, @NonNull NativeAdLayoutBinding nativeAdLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.adFrame = adFrame;
        this.adPlaceholder = adPlaceholder;
        this.closeButton = closeButton;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the dialog's LinearLayout is returned rather than parent; addView
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.native_ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            id = R.id.ad_frame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) break missingId;
            id = R.id.ad_placeholder;
            LinearLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (adPlaceholder == null) break missingId;
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.native_ad_layout;
            // Found as a plain View and typed by NativeAdLayoutBinding.bind. If that call throws,
            // the exception propagates out of this method unchanged.
            View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayoutView == null) break missingId;
            NativeAdLayoutBinding nativeAdLayout = NativeAdLayoutBinding.bind(nativeAdLayoutView);
            return new NativeAdDialogBinding((LinearLayout) rootView, actionButton, adFrame, adPlaceholder, closeButton, nativeAdLayout);
        }
        // Names only ids checked here, from action_button to native_ad_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
