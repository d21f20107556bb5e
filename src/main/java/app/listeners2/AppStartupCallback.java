package app.listeners2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.eltaria.dialer.phone.activities.CheckDefaultDialerActivity;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class AppStartupCallback implements ActivityResultCallback<ActivityResult>, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object target;

    public /* synthetic */ AppStartupCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {

        // The result value is never read, so every outcome opens MainActivity with
        // setAsDefault=true.
        CheckDefaultDialerActivity checkDefaultDialerActivity = (CheckDefaultDialerActivity) this.target;
        ActivityResult basicActivityResult = o;

        CheckDefaultDialerActivity activity = checkDefaultDialerActivity;
        int i = CheckDefaultDialerActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("setAsDefault", true);
        activity.startActivity(intent);
        // Finishing keeps this screen off the back stack.
        activity.finish();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {

        SplashActivity splashActivity = (SplashActivity) this.target;

        int i = SplashActivity.SPLASH_FLAG;

        Intrinsics.checkNotNullParameter(splashActivity, "this$0");

        SplashConsentHandler listener = new SplashConsentHandler(splashActivity);

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, listener);
    }
}
