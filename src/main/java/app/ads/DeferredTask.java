/*
 * Runnable that performs one of several deferred jobs chosen by kind, casting payload to the type
 * that kind expects. The jobs are reporting a failed load to a loader's listener, dispatching a
 * callback with its stored value, expiring a stored app set ID, or disposing an object. A kind
 * paired with the wrong payload fails with ClassCastException when run.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.f30;

import app.appset.AppSetContext;
import app.callbacks.CallbackTask;
import app.tasks.Disposable;

public final class DeferredTask implements Runnable {
    public final Object payload;
    public final int kind;

    public DeferredTask(int kind, Object value) {
        this.kind = kind;
        this.payload = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                AdLoadListener listener = ((LightweightAdLoader) payload).holder.listener;
                if (listener != null) {
                    try {
                        // keeps the RemoteException handler valid even when the call declares no checked exception
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        f30.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
            }
            case 1 -> {
                CallbackTask task = (CallbackTask) payload;
                task.dispatch(task.value);
            }
            case 2 -> {
                AppSetContext ctx = (AppSetContext) payload;
                SharedPreferences prefs = ctx.context.getSharedPreferences("app_set_id_storage", 0);
                long lastUsed = prefs.getLong("app_set_id_last_used_time", -1);
                // -1 means no use was ever recorded, so nothing expires. Otherwise the stored
                // millisecond time gets 33696000000 ms (390 days) added, so lastUsed 1000 gives an
                // expiry of 33696001000.
                long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1;
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    Context ctx2 = ctx.context;
                    // Each key is removed with its own synchronous commit, so the last-used time
                    // is still removed when clearing the ID fails; a failure is only logged.
                    if (!ctx2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String pkg = String.valueOf(ctx2.getPackageName());
                        Log.e("AppSet", pkg.length() != 0 ? "Failed to clear app set ID generated for App ".concat(pkg) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!ctx2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String pkg = String.valueOf(ctx2.getPackageName());
                        Log.e("AppSet", pkg.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(pkg) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
            }
            // Every kind other than 0, 1 and 2 lands here.
            default -> ((Disposable) payload).dispose();
        }
    }

    /**
     * Shortcut for the app set expiry job, the same as kind 2.
     */
    public DeferredTask(AppSetContext appSetContext) {
        this.kind = 2;
        this.payload = appSetContext;
    }
}
