package app.listeners;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import adapters.CallLogAdapter;
import adapters.CallLogDeleteListener;
import app.listeners2.DismissClickListener;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;

import kotlin.jvm.internal.Intrinsics;

import model.CallLogEntry;

/**
 * kind 0 handles the permission dialog's button. Any other kind asks to confirm deleting a
 * call-log entry. The types of owner and data depend on kind.
 */
public final class DialogClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object data;

    public DialogClickListener(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch(kind) {
            default:
                final CallLogAdapter adapter = (CallLogAdapter) owner;
                final CallLogEntry callLog = (CallLogEntry) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(callLog, "$callLog");
                final AlertDialog alertDialog = new AlertDialog.Builder(adapter.context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar).create();
                alertDialog.setTitle("Delete Call History");
                final String message = "Are you sure you want to delete call history with " + callLog.name + '?';
                alertDialog.setMessage(message);
/* Branch for library types, never reached from the app; kept out of the build.
                final AlertController alertController = alertDialog.mAlert;
                // The message is set on the controller. The text view exists only after the dialog
                // is built, so it is updated too when present.
                alertController.mMessage = message;
                final TextView textView = alertController.mMessageView;
                if (textView != null) {
                    textView.setText(message);
                }
*/
                // Deletion happens only from the positive button.
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Delete", new CallLogDeleteListener(adapter, callLog, alertDialog));
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DismissClickListener());
                alertDialog.show();
                break;
            case 0:
                final DrawerActivity activity = (DrawerActivity) owner;
                final AppCompatDialog permissionDialog = (AlertDialog) data;
                // Throws NullPointerException if owner is null, before the dialog is dismissed.
                activity.getClass();
                permissionDialog.dismiss();
                // The permission dialog is closed before the app-permission request starts.
                activity.requestAppPermissions();
                break;
        }
    }
}
