/*
 * Wraps the inflated native ad layout: inflate builds the view tree detached, adds it to the
 * parent only when asked, and then hands the root to bind. bind looks up the ad container and the
 * NativeAdView by id and throws as soon as either is absent, so a returned binding always holds
 * both views. Callers keep these direct references instead of repeating findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltaria.dialer.phone.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of res/layout/native_ad_layout.xml.
 */
public final class NativeAdLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final NativeAdView nativeAdView;

    private NativeAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adContainer, @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent; attaching happens afterwards, and bind gets the same root either way.
        View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block with id still set to the missing
        // view, whose resource name goes into the exception message; only a complete set of views
        // reaches the return.
        missingId: {
            id = R.id.ad_container;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) break missingId;
            id = R.id.native_ad_view;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) break missingId;
            return new NativeAdLayoutBinding((FrameLayout) rootView, adContainer, nativeAdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
