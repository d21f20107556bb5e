/*
 * Handles a click by integer action: action 0 dismisses a dialog and asks the drawer activity for
 * permissions, and any other action dials the stored number.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;

public final class ContextClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be the DrawerActivity for action 0; any Context is enough for dialing.
     */
    public final Context context;
    /**
     * An AlertDialog for action 0, a String phone number for every other action.
     */
    public final Object payload;

    public ContextClickListener(int action, Context context, Object payload) {
        this.action = action;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DrawerActivity drawerActivity = (DrawerActivity) context;
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                drawerActivity.requestAppPermissions();
                return;
            default:
                String number = (String) payload;
                PhoneUtils.callNumber(context, number);
                return;
        }
    }
}
