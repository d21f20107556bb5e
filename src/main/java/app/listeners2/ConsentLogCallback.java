/*
 * When the consent form is dismissed, logs the error under the GDPR tag if there is one. A
 * dismissal without an error logs nothing.
 */
package app.listeners2;

import android.util.Log;


import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentLogCallback implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.v("GDPR", "consent message dialog error: " + formError);
        }
    }
}
