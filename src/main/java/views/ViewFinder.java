package views;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * View-binding lookup of a direct or nested child by id; hands on to androidx ViewBindings.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    @Nullable
    public static <T extends View> T findChildView(View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }
}
