package app.listeners2;

import kotlin.jvm.internal.Intrinsics;
import android.view.Menu;
import android.view.MenuItem;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.MainActivity;

public final class ConsentListener implements k8.a_2.a_3 {
    public final MainActivity activity;

    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(k8.e_2 error) {
        MainActivity activity = this.activity;
        g6.g1_2 consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // The gdpr menu item is shown only when b() returns 3. Nothing changes if the options menu
        // has not been created yet.
        if (consentInformation.b() == 3) {
            Menu menu = activity.menu;
            MenuItem findItem = menu != null ? menu.findItem(R.id.gdpr) : null;
            if (findItem != null) {
                findItem.setVisible(true);
            }
        }
    }
}
