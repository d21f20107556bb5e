/*
 * Long-pressing this dial pad key calls the number saved in speed dial slot 7 through
 * PhoneUtils.placeCallWithSim, using the fragment's context.
 */
package app.contacts;

import android.content.Context;
import android.view.View;

import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

public final class DialpadLongClickListener7 implements View.OnLongClickListener {
    public final ContactsFragment owner;

    public DialpadLongClickListener7(ContactsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
        ContactsFragment fragment = this.owner;
        // Speed dial slot 7
        if (AppPreferences.SpeedDialPrefs.isSpeedDialNumberSet(7)) {
            String number = AppPreferences.SpeedDialPrefs.getSpeedDialNumber(7);
            // A slot marked as set but holding no number makes the long press do nothing.
            if (number != null) {
                Context context = fragment.mContext;
                PhoneUtils.placeCallWithSim(context, number);
            }
        }

        // Returning false leaves the long press unconsumed, so the key's normal click can still
        // fire when the finger lifts.
        return false;
    }
}
