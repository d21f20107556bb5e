/*
 * Saves a switch's checked state as the ToneEnabled boolean in the shared app preferences. If the
 * cached preferences object is still null, it is first created from the app context in private
 * mode.
 */
package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;

public final class ToneSettingListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences == null) {
            Context context = App.ContextHolder.getContext();
            AppPreferences.preferences = context.getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences2 = AppPreferences.preferences;
        Intrinsics.checkNotNull(sharedPreferences2);
        // putBoolean returns the editor it was called on, so apply() commits this one change.
        // apply() writes to disk asynchronously and doesn't block the calling thread.
        SharedPreferences.Editor editor = sharedPreferences2.edit().putBoolean("ToneEnabled", isChecked);
        if (editor != null) {
            editor.apply();
        }
    }

}
