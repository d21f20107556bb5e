package app.listeners2;

import android.util.Log;

import com.eltaria.dialer.phone.activities.MainActivity;

import consent.ConsentDialog;
import consent.ConsentError;

/**
 * Only logs a dismissal error under the "GDPR" tag; a null error does nothing.
 */
public final class ConsentLogCallback implements ConsentDialog.OnDismissedListener {
    @Override
    public final void onDismissed(ConsentError formError) {
        int reviewPromptCount = MainActivity.reviewPromptCount;
        if (formError != null) {
            Log.v("GDPR", "consent message dialog error: " + formError);
        }
    }
}
