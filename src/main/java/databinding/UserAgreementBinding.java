/*
 * Binds the user-agreement layout: inflate builds the tree detached and optionally attaches it,
 * then bind fetches the accept button, the nested ad layout, the icon, the media view, the skip
 * text and the title by id. The nested ad layout gets its own NativeAdLayoutBinding, so its
 * container and NativeAdView are reached through adLayout. Any missing view stops binding with a
 * NullPointerException naming that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * View binding of res/layout/user_agreement.xml: the user-agreement dialog of SplashActivity.
 */
public final class UserAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button acceptButton;
    /**
     * Binding of the included ad layout; its root is the view found under ad_layout.
     */
    @NonNull
    public final NativeAdLayoutBinding adLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final TextView title;

    private UserAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton, @NonNull NativeAdLayoutBinding adLayout, @NonNull ImageView iconView, @NonNull MediaView mediaView, @NonNull TextView skipButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.adLayout = adLayout;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.skipButton = skipButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is this layout's root whatever parent is
        // given; attaching, when asked, follows.
        View root = inflater.inflate(R.layout.user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserAgreementBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in a fixed order, accept button first and title last, and the first
        // absent one decides which id the exception reports.
        missingId: {
            id = R.id.accept_button;
            Button acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) break missingId;
            id = R.id.ad_layout;
            View adLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutView == null) break missingId;
            // The nested bind throws on its own if ad_container or native_ad_view is missing
            // inside the ad layout, so that message names the inner id, not ad_layout.
            NativeAdLayoutBinding adLayout = NativeAdLayoutBinding.bind(adLayoutView);
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;
            id = R.id.media_view;
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) break missingId;
            id = R.id.skip_button;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            // The cast requires the layout's root to be a LinearLayout.
            return new UserAgreementBinding((LinearLayout) rootView, acceptButton, adLayout, iconView, mediaView, skipButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
