/*
 * Long-press handler that MainActivity can attach to a view. It looks up speed-dial slot 5 in
 * AppPreferences and dials it through PhoneUtils.placeCallWithSim from the activity. An unset slot
 * or a null number dials nothing.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

/**
 * A long press dials speed-dial slot 5 when it is set and non-null. It returns false, so the press
 * stays unconsumed.
 */
public final class DialpadFiveLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public DialpadFiveLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        MainActivity mainActivity = this.activity;
        // Throws at once if the listener was built with a null activity, before any preference is
        // read.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(5)) {
            String speedDialNumber = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(5);
            if (speedDialNumber != null) {
                PhoneUtils.placeCallWithSim(mainActivity, speedDialNumber);
            }
        }
        return false;
    }
}
