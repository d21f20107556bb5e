/*
 * Sends a click to one of three unrelated targets, chosen by mode. Mode 0 opens the
 * add-block-number dialog on ManageBlockedNumbersActivity. Mode 1 moves the onboarding pager to
 * page 1. Any other mode inserts "6" through ContactsFragment.insertDigit. The target is held as
 * an Object and cast on each click, so its runtime type must match the mode given to the
 * constructor, or the cast throws ClassCastException.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import com.eltaria.dialer.phone.activities.OnBoardingScreensActivity;

import databinding.ActivityOnboardingBinding;
import app.contacts.ContactsFragment;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Untyped reference; the mode alone decides which class it is cast to.
     */
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        int selectedMode = mode;
        switch (selectedMode) {
            case 0:
                ManageBlockedNumbersActivity activity = (ManageBlockedNumbersActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showAddBlockNumberDialog();
                break;
            case 1:
                OnBoardingScreensActivity activity1 = (OnBoardingScreensActivity) target;

                Intrinsics.checkNotNullParameter(activity1, "this$0");
                ActivityOnboardingBinding activityOnboardingBinding = activity1.binding;
                // A null onboarding binding throws instead of ignoring the click.
                if (activityOnboardingBinding != null) {
                    ((ViewPager) activityOnboardingBinding.viewPager).setCurrentItem(1);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                ContactsFragment contactsFragment = (ContactsFragment) target;

                Intrinsics.checkNotNullParameter(contactsFragment, "this$0");

                // Throws if the clicked view is null, before insertDigit receives it.
                Intrinsics.checkNotNull(view);
                contactsFragment.insertDigit(view, "6");
                break;
        }
    }

    public NavClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
