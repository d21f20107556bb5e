/*
 * Saves a switch's checked state as the IsDisplayIncomingCallsOnFullScreen boolean in the app's
 * private shared preferences. If the cached preferences object doesn't exist yet, it is first
 * created from the app context.
 */
package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;

public final class FullScreenSettingListener implements CompoundButton.OnCheckedChangeListener{

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked){
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences == null) {
            Context context = App.ContextHolder.getContext();
            AppPreferences.preferences = context.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences2 = AppPreferences.preferences;
        Intrinsics.checkNotNull(sharedPreferences2);
        // apply() updates the in-memory value at once and writes it to disk asynchronously, so
        // this callback never waits on storage.
        sharedPreferences2.edit().putBoolean("IsDisplayIncomingCallsOnFullScreen", isChecked).apply();
    }

}
