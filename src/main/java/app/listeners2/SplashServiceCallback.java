package app.listeners2;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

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

    public /* synthetic */ SplashServiceCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        int i = SplashActivity.SPLASH_FLAG;

        Intrinsics.checkNotNullParameter(splashActivity, "this$0");

        LifecycleCoroutineScope lifecycleScopeOf = LifecycleOwnerKt.getLifecycleScope(splashActivity);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(lifecycleScopeOf, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> SplashFlowCoroutineKt.splashFlowCoroutine(splashActivity, continuation));
    }
}
