package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import ads.DtmfTonePlayer;

import com.peltanor.callrecorder.autocallrecord.activity.DrawerActivity;
import com.peltanor.callrecorder.autocallrecord.activity.PinLockViewActivity2;
import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import databinding.ActivityCallingBinding;
import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

/* Branch for library types, never reached from the app; kept out of the build.
import messaging.ProxyNotificationSetup;

import tasks.TaskResults;
import tasks.TaskSource;
*/

/**
 * One Runnable serves several unrelated actions. kind picks the branch, and target must have the
 * type that branch casts to, or run throws ClassCastException. Any kind other than 0–4 runs the
 * default branch.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Shows the non-cancelable speaker permission dialog.
                DrawerActivity activity = (DrawerActivity) this.target;
                activity.dialogBuilder = new AlertDialog.Builder(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.speaker_dailoge, null);
                AlertDialog.Builder builder = activity.dialogBuilder;
                // The inflated layout becomes the dialog's custom view. It must be set before
                // create(), which builds the dialog from these params.
                builder.setView(view);
                Dialog dialog = builder.create();
                ((Button) view.findViewById(R.id.permission)).setOnClickListener(new PermissionClickListener(activity, 0, dialog));
                dialog.show();
                // The dialog can then be closed only through its own button listener.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                break;
            }
            case 1:
                ((PinLockViewActivity2.PinCodeListener) this.target).activity.pinLockView.resetPinLockView();
                break;
            case 2: {
                CallingActivity activity = (CallingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityCallingBinding binding = activity.binding;
                // An unset lateinit binding throws UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the controls panel.
                binding.slidePanel.panel.setVisibility(View.GONE);
                break;
            }
            case 3: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding binding = activity.binding;
                // Every binding access is rechecked. Only the first check is guaranteed to throw
                // before any view has changed.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                // Header, content, banner, tabs and footer are made visible in
                // turn.
                binding.header.setVisibility(View.VISIBLE);
                ActivityMainBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                binding1.viewPager.setVisibility(View.VISIBLE);
                ActivityMainBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                binding2.topAdLayout.setVisibility(View.VISIBLE);
                ActivityMainBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                binding3.tab.setVisibility(View.VISIBLE);
                ActivityMainBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityMainBinding");
                    throw null;
                }
                binding4.footer.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                DtmfTonePlayer player = (DtmfTonePlayer) this.target;
                Intrinsics.checkNotNullParameter(player, "this$0");
                // Stops whatever tone the player's generator is currently producing.
                player.getToneGenerator().stopTone();
                break;
            }
            /* Branch for library types, never reached from the app; kept out of the build.
            default: {
                // Sets up proxy notifications once, unless already initialized.
                Context context = ((FirebaseMessaging) this.target).context;
                // Falls back to the given context when no application context is available.
                Context applicationContext = context.getApplicationContext();
                // Runs only while "proxy_notification_initialized" is false; a missing flag counts
                // as false. Preferences mode 0 is MODE_PRIVATE.
                if (!(applicationContext == null ? context : applicationContext)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    boolean delegationEnabled;
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(),
                                    128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null
                                        && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    // Only an explicit manifest entry can turn delegation off. A
                                    // missing package manager, app info, meta-data, key or package
                                    // all leave it true.
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                } else {
                                    delegationEnabled = true;
                                }
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Below API 29 no setup runs and only an already-completed task is
                        // produced.
                        TaskResults.completedWith(null);
                    } else {
                        TaskSource source = new TaskSource<>();
                        // run() is called directly, so the setup executes on this thread. source
                        // receives its outcome.
                        new ProxyNotificationSetup(context, delegationEnabled, source).run();
                    }
                }
                break;
            }
            */
        }
    }
}
