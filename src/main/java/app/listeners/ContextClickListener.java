package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;

/**
 * Action 0 needs the context to be a DrawerActivity and the payload an AlertDialog. Every other
 * action needs the payload to be a String phone number.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;
    public final Object payload;

    public ContextClickListener(int i, Context context, Object obj) {
        this.action = i;
        this.context = context;
        this.payload = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.payload;
        Context context = this.context;
        switch (i) {
            case 0:
                DrawerActivity drawerActivity = (DrawerActivity) context;
                AlertDialog dialog = (AlertDialog) obj;
                dialog.dismiss();
                // The dialog is closed before the permission request starts.
                drawerActivity.requestAppPermissions();
                return;
            default:
                String str = (String) obj;
                PhoneUtils.callNumber(context, str);
                return;
        }
    }
}
