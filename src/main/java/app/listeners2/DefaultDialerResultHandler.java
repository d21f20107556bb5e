package app.listeners2;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;

/**
 * The cast of target depends on which interface method runs, so each instance must be built with
 * the object that its one callback expects.
 */
public final class DefaultDialerResultHandler
        implements ActivityResultCallback<ActivityResult> {
    public final Object target;

    public DefaultDialerResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        CheckDefaultDialerActivity checkDefaultDialerActivity = (CheckDefaultDialerActivity) this.target;
        ActivityResult result = o;
        Intrinsics.checkNotNullParameter(checkDefaultDialerActivity, "this$0");
        showDialog:
        {
            // -1 is the value of Activity.RESULT_OK. Only that value opens the permissions dialog;
            // any other value shows the toast instead.
            if (result.getResultCode() == -1) {
                LayoutInflater layoutInflater = checkDefaultDialerActivity.getLayoutInflater();
                View rootView = layoutInflater.inflate(R.layout.call_dialer_permissions_dialog, null, false);
                // Every required view must be present; otherwise the missing ID is reported below.
                int missingId = R.id.accept;
                // Only the accept view is kept. It receives the click listener, and the others are
                // only checked for presence.
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.accept);
                if (textView != null) {
                    missingId = R.id.call_logs_perm;
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.call_logs_perm)) != null) {
                        missingId = R.id.call_logs_title;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.call_logs_title)) != null) {
                            missingId = R.id.contacts_permission;
                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.contacts_permission)) != null) {
                                missingId = R.id.contacts_title;
                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.contacts_title)) != null) {
                                    missingId = R.id.ic_call_logs;
                                    if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_call_logs)) != null) {
                                        missingId = R.id.ic_contacts;
                                        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_contacts)) != null) {
                                            missingId = R.id.ic_phone_calls;
                                            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_phone_calls)) != null) {
                                                missingId = R.id.phone_calls_perm;
                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.phone_calls_perm)) != null) {
                                                    missingId = R.id.phone_calls_title;
                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.phone_calls_title)) != null) {
                                                        missingId = R.id.title;
                                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                                                            // The inflated root doubles as the dialog content,
                                                            // so the layout's root must stay a ConstraintLayout
                                                            // or this cast fails.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(checkDefaultDialerActivity);
                                                            AlertDialog dialog = builder.create();
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                // Colour 0 is fully transparent, so the layout's own
                                                                // background shows instead of the default dialog
                                                                // frame.
                                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                            }
                                                            textView.setOnClickListener(new DialogActionListener(dialog, 0, checkDefaultDialerActivity));
                                                            dialog.setView(constraintLayout);
                                                            // The dialog cannot be cancelled, so the accept
                                                            // button is the only way out.
                                                            dialog.setCancelable(false);
                                                            dialog.show();
                                                            // Leaving the block skips both the missing-view
                                                            // throw and the toast. Execution resumes at the log,
                                                            // which runs on every path.
                                                            break showDialog;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId still holds the ID set just before the failed check, so the message names the
                // first view that was missing.
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            PhoneUtils.showActivityToast(checkDefaultDialerActivity, "Set app as default Dialer to continue");
        }
        String message = "activity result " + result.getResultCode();
        Intrinsics.checkNotNullParameter(message, "value");
        Log.d("Dialer", message);
    }

    /* Library-internal branch: unreached by the app, not compiled.
    @Override
    public final void c(final a9.a_2 handler) {
        final x8.a_2 proxy = (x8.a_2) this.target;
        // This takes the same lock as SplashServiceCallback.c, which replays c and swaps b.
        // Without the lock, a handler added mid-swap could miss the replay.
        synchronized (proxy) {
            final a9.b_2 source = proxy.b;
            // The handler is recorded in c for later replay only while source is an a9.c_2, but it
            // is passed to source in both cases.
            if (source instanceof a9.c_2) {
                proxy.c.add(handler);
            }
            source.c(handler);
        }
    }

    @Override
    public final Object e() {
        final m4.p_2 workInitializer = (m4.p_2) this.target;
        for (g4.s transportContext : workInitializer.b.q()) {
            workInitializer.c.b(transportContext, 1);
        }
        return null;
    }

    @Override
    public final p6.i_2 l(Object o) {
        final da.e_2 container = (da.e_2) o;
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        int[] j = com.google.firebase.remoteconfig.internal.a_2.j;
        return p6.l_2.e(response);
    }
    */
}
