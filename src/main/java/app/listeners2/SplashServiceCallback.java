package app.listeners2;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * As in the other callbacks, target's type is fixed by the method that will be called.
 */
public final class SplashServiceCallback
        implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object target;

    public SplashServiceCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = (SplashActivity) this.target;

        Intrinsics.checkNotNullParameter(splashActivity, "this$0");

        LifecycleCoroutineScopeImpl lifecycleScopeOf = app.ads2.AdHelper.lifecycleScopeOf(splashActivity);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(lifecycleScopeOf, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> SplashFlowCoroutineKt.splashFlowCoroutine(splashActivity, continuation));
    }

    /* Library-internal branch: unreached by the app, not compiled.
    @Override
    public final void c(final t9.b_2 provider) {
        final x8.a_2 proxy = (x8.a_2) this.target;
        proxy.getClass();
        y5.a_2 logger = y5.a_2.v;
        logger.j("AnalyticsConnector now available.");

        s8.a_2 connector = (s8.a_2) provider.get();

        final y7.h_2 originLogger = new y7.h_2(connector);

        final x8.b_2 listener = new x8.b_2();
        // Registration tries "clx" first. "crash" is tried only if "clx" returns null, and a
        // warning is logged only when that fallback succeeds.
        s8.b_2 handle = connector.g("clx", listener);

        s8.b_2 registeredHandle;
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            if ((registeredHandle = connector.g("crash", listener)) != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        } else {
            registeredHandle = handle;
        }

        // registeredHandle is null only when both registrations failed.
        if (registeredHandle != null) {
            logger.j("Registered Firebase Analytics listener.");

            final b3.e_2 receiver = new b3.e_2();
            final z8.c_2 blockingLogger = new z8.c_2(originLogger, TimeUnit.MILLISECONDS);
            // Handlers queued in c by DefaultDialerResultHandler.c are replayed into the new
            // receiver before b is swapped, all under the proxy lock, so none are dropped.
            synchronized (proxy) {
                final Iterator<a9.a_2> iterator = ((ArrayList<a9.a_2>) proxy.c).iterator();
                while (iterator.hasNext()) {
                    receiver.c(iterator.next());
                }
                // The listener and the proxy share the same receiver and logger instances.
                listener.b = receiver;
                listener.a = blockingLogger;
                proxy.b = receiver;
                proxy.a = blockingLogger;
            }
        } else {
            logger.p("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final Object e() {
        n4.d_2 store = (n4.d_2) this.target;
        return store.c();
    }

    @Override
    public final Object j(p6.i_2 task) throws IOException {

        final z9.m_2 rpc = (z9.m_2) this.target;
        rpc.getClass();

        final Bundle bundle = (Bundle) task.l();

        // A null bundle is reported the same way as a response with no usable key.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }

        String s;
        // Precedence is registration_id, then unregistered, then error. "RST" becomes
        // INSTANCE_ID_RESET, other error text is thrown as is, and a bundle with none of these is
        // logged and reported as SERVICE_NOT_AVAILABLE.
        if ((s = bundle.getString("registration_id")) == null) {
            if ((s = bundle.getString("unregistered")) == null) {
                String errorValue;
                if (("RST".equals(errorValue = bundle.getString("error")))) {
                    throw new IOException("INSTANCE_ID_RESET");
                }

                if (errorValue != null) {
                    throw new IOException(errorValue);
                }

                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());

                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return s;
    }
    */
}
