/*
 * Runs when the consent form shown from MainActivity is dismissed. It reads the activity's
 * ConsentInformation to decide whether to reveal the gdpr menu item. The FormError argument is
 * never read, so a dismissal that carries an error takes the same path as a normal one.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.Menu;
import android.view.MenuItem;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        MainActivity activity = this.activity;
        ConsentInformation consentInformation = activity.consentInformation;
        // If consentInformation was never assigned, the callback throws instead of returning
        // quietly.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // The gdpr menu item is shown only when consent is OBTAINED. Nothing changes if the options menu
        // has not been created yet.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            Menu menu = activity.getMenu();
            // Both a missing menu and a missing item lead to a null here, so either case skips
            // setVisible.
            MenuItem gdprItem = menu != null ? menu.findItem(R.id.gdpr) : null;
            if (gdprItem != null) {
                gdprItem.setVisible(true);
            }
        }
    }
}
