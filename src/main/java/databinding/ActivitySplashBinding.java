/*
 * Inflates or wraps the splash layout and exposes its LinearLayout root and the
 * AnimatedProgressBar beneath it. Both inflate overloads end in bind, the only place an instance
 * is built, so an existing binding always has a non-null progress bar. If the bar is missing, bind
 * throws and never returns a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;

/**
 * View binding of res/layout/activity_splash.xml: the launcher SplashActivity.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AnimatedProgressBar progressBar;

    private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull AnimatedProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can derive layout params
        // from it without adding the view. The view is added by hand below only when asked.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_bar;
            AnimatedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            // Reached only once the progress bar was found. The root is cast, not looked up, so a
            // root that is not a LinearLayout throws ClassCastException here.
            return new ActivitySplashBinding((LinearLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
