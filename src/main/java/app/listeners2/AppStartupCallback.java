package app.listeners2;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

public final class AppStartupCallback implements ActivityResultCallback<ActivityResult>, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object target;

    public AppStartupCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {

        // The result value is never read, so every outcome opens MainActivity with
        // setAsDefault=true.
        CheckDefaultDialerActivity checkDefaultDialerActivity = (CheckDefaultDialerActivity) this.target;
        ActivityResult basicActivityResult = (ActivityResult) o;

        CheckDefaultDialerActivity activity = checkDefaultDialerActivity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("setAsDefault", true);
        activity.startActivity(intent);
        // Finishing keeps this screen off the back stack.
        activity.finish();
    }

    /* Library-internal branch: unreached by the app, not compiled.
    @Override
    public final Object apply(Object o) {
        final n4.v_2 eventStore = (n4.v_2) this.target;
        final SQLiteDatabase database = (SQLiteDatabase) o;

        final n4.v_2 store = eventStore;
        final d4.b_2 encoding = n4.v_2.u;
        store.getClass();
        // Dropped-event rows are cleared before the upload timestamp is rewritten, and both run on
        // the given database.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.q.a()).execute();
        return null;
    }

    @Override
    public final void d(p6.i_2 task) {

        Intent intent = (Intent) this.target;

        z9.e0.b(intent);
    }

    @Override
    public final void e(final Bundle bundle) {

        x8.a_2 proxy = (x8.a_2) this.target;

        proxy.a.e(bundle);
    }

    @Override
    public final Object j(p6.i_2 task) {

        final ca.c_2 remoteConfig = (ca.c_2) this.target;

        remoteConfig.getClass();
        // The result is false only when task.o() is false. A null task.k() still yields true, with
        // an error logged.
        boolean activated = true;
        if (task.o()) {
            final da.d_2 cacheClient = remoteConfig.d;
            // The loop body runs at most once, because both exits are breaks.
            while (true) {
                synchronized (cacheClient) {
                    // The cache field is reset under the cacheClient lock, before b.a() is called.
                    cacheClient.c = p6.l_2.e(null);
                }
                cacheClient.b.a();
                if (task.k() != null) {
                    final JSONArray experiments = ((da.e_2) task.k()).d;
                    if (remoteConfig.b != null) {
                        // A failed experiment update is logged only and does not change the
                        // returned value.
                        try {
                            remoteConfig.b.b(ca.c_2.d(experiments));
                        } catch (JSONException ex) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex);
                        } catch (p8.a_2 ex) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex);
                        }
                    }
                    break;
                }
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                break;
            }
        } else {
            activated = false;
        }

        return activated;
    }
    */

    @Override
    public final void onConsentInfoUpdateSuccess() {

        SplashActivity splashActivity = (SplashActivity) this.target;

        Intrinsics.checkNotNullParameter(splashActivity, "this$0");

        SplashConsentHandler listener = new SplashConsentHandler(splashActivity);

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, listener);
    }
}
