/*
 * Handles two click actions on the main screen: action 0 switches into dial-pad search mode, and
 * any other action appends the digit 3 through the activity's dialer input. Action 0 hides the
 * header and several bars at once. A main-thread callback 250 ms later reveals the dial pad and
 * sets the search flag. It also advances the static counter in MainActivity that MainClickListener
 * uses to decide when to show an interstitial ad.
 */
package app.listeners2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;

import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HideViewsListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public HideViewsListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding topBarBinding = mainActivity.activityMainBinding;
                if (topBarBinding != null) {
                    // INVISIBLE keeps the header's space in the layout, while the views hidden
                    // below use GONE and give up their space.
                    topBarBinding.header.setVisibility(View.INVISIBLE);
                    // The delay is posted to the main looper, so the dial pad appears and the
                    // search flag is set 250 ms after the bars are hidden, not during this click.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // The dial pad opens and the dialer's search mode starts (back closes it).
                        mainActivity.binding.dialpad.getRoot().setVisibility(View.VISIBLE);
                        MainActivity.Companion.setSearchActive(true);
                    }, 250);
                    // Each step re-reads activityMainBinding and throws if it is null; once the
                    // first check has passed, the later checks fail only if the field changes in
                    // between.
                    ActivityMainBinding tabLayoutBinding = mainActivity.activityMainBinding;
                    if (tabLayoutBinding != null) {
                        tabLayoutBinding.tab.setVisibility(View.GONE);
                        ActivityMainBinding tabBarBinding = mainActivity.activityMainBinding;
                        if (tabBarBinding != null) {
                            tabBarBinding.footer.setVisibility(View.GONE);
                            ActivityMainBinding fabBinding = mainActivity.activityMainBinding;
                            if (fabBinding != null) {
                                fabBinding.dialButton.setVisibility(View.GONE);
                                ActivityMainBinding searchBinding = mainActivity.activityMainBinding;
                                if (searchBinding != null) {
                                    searchBinding.topAdLayout.setVisibility(View.GONE);
                                    ActivityMainBinding emptyStateBinding = mainActivity.activityMainBinding;
                                    if (emptyStateBinding != null) {
                                        emptyStateBinding.tab.setVisibility(View.GONE);
                                        // Example: a counter of 4 becomes 5 here, so the next
                                        // click handled by MainClickListener action 0 or 1 enters
                                        // its ad branch.
                                        MainActivity.reviewPromptCount++;
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNull(view);
                mainActivity.appendDigit(view, "3");
                return;
        }
    }
}
