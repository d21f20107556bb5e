/*
 * Serves two click actions, and its two Object fields are cast by action number. Action 0 takes an
 * AlertDialog and a CheckDefaultDialerActivity, dismisses the dialog, and launches a vendor
 * permission-editor screen through the activity's result launcher. Any other action takes a
 * Context and a number string, builds an unblock confirmation dialog by hand from
 * R.layout.unblock_number_dialog, wires its unblock button and cancel text, and shows it.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;

import adapters.UnblockClickListener;
import app.listeners.SettingsClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.graphics.Color;

public final class UnblockDialogListener implements View.OnClickListener {
    public final int action;
    /**
     * A wrong type for the chosen action fails with ClassCastException at the start of onClick.
     */
    public final Object target;
    public final Object argument;

    public UnblockDialogListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AlertDialog permissionDialog = (AlertDialog) target;
                CheckDefaultDialerActivity checkDefaultDialerActivity = (CheckDefaultDialerActivity) argument;
                Intrinsics.checkNotNullParameter(permissionDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(checkDefaultDialerActivity, "this$0");
                permissionDialog.dismiss();
                // Going through the registered launcher rather than startActivity routes the
                // editor's result back to the activity's result callback.
                ActivityResultLauncher<Intent> launcher = checkDefaultDialerActivity.activityPermissionResultLauncher;
                if (launcher != null) {
                    // opens the MIUI permission editor for this app
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", checkDefaultDialerActivity.getPackageName());
                    launcher.launch(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityPermissionResultLauncher");
                throw null;
            default:
                Context context = (Context) target;
                String contactNumber = (String) argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(contactNumber, "$contactNumber");
                // With no parent given, the root view's XML layout parameters are not applied; the
                // view is handed to the dialog unattached.
                View rootView = LayoutInflater.from(context).inflate(R.layout.unblock_number_dialog, null, false);
                // missingId always holds the id currently being looked up, so the exception at the
                // end names the first required child that was absent. Example: if cancel and
                // message are found but title is not, missingId is R.id.title, and unblock is
                // never searched for.
                int missingId = R.id.cancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel);
                if (textView != null) {
                    missingId = R.id.message;
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.message)) != null) {
                        missingId = R.id.title;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                            missingId = R.id.unblock;
                            Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.unblock);
                            if (button != null) {
                                // The layout's root is cast to ConstraintLayout; all four children
                                // must exist before any listener is attached.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                AlertDialog unblockDialog = new AlertDialog.Builder(context).create();
                                // The dialog is created before the listeners so both can hold it;
                                // UnblockClickListener also receives the context and the number.
                                button.setOnClickListener(new UnblockClickListener(context, contactNumber, unblockDialog));
                                textView.setOnClickListener(new SettingsClickListener(2, unblockDialog));
                                unblockDialog.setView(constraintLayout);
                                Window window = unblockDialog.getWindow();
                                if (window != null) {
                                    // A transparent window background leaves only the inflated
                                    // layout's own drawing visible.
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                unblockDialog.show();
                                return;
                            }
                        }
                    }
                }
                // getResourceName turns the missing id into its package:type/entry name for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
    }
}
