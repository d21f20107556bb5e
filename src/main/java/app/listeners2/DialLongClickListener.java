/*
 * On a long press, places a call through PhoneUtils to the number in speed-dial slot 2, but only
 * when that slot is marked set and its number is not null.
 */
package app.listeners2;

import android.view.View;

import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.AppPreferences.SpeedDialPrefs;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DialLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public DialLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Every path returns false, so the long click is never reported as consumed. An unset slot
        // or a null number simply does nothing.
        if (SpeedDialPrefs.isSpeedDialNumberSet(2)) {
            String number = SpeedDialPrefs.getSpeedDialNumber(2);
            if (number == null) {
                return false;
            }
            PhoneUtils.placeCallWithSim(mainActivity, number);
            return false;
        }
        return false;
    }
}
